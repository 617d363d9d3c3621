/*
 * Routes a publish-select listener's cancel through the mp4parser RequiresParseDetailAspect: only
 * when the listener is also an AbstractBox is a join point built from ON_CANCEL_STATIC_PART, the
 * listener and the dialog, then handed to the before-advice.
 */
package app.pet.dialog;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.hjq.base.BaseDialog;

import org.aspectj.runtime.reflect.Factory;

public final class PublishParseDetailAspect {
    public static void onCancel(PublishSelectDialog.OnSelectListener listener, BaseDialog dialog) {
        // 监听器本身是 AbstractBox 时，先让 mp4parser 的切面解析详情
        if (listener instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(
                    Factory.makeJP(PublishSelectDialog.OnSelectListener.ON_CANCEL_STATIC_PART, listener, listener, dialog));
        }
    }
}
