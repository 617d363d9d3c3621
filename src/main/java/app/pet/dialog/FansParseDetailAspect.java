/*
 * When a select-dialog listener is also an AbstractBox, builds a join point from the listener's
 * default static part and the dialog and passes it to the mp4parser RequiresParseDetailAspect
 * before-advice; other listeners are ignored.
 */
package app.pet.dialog;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.hjq.base.BaseDialog;

import org.aspectj.runtime.reflect.Factory;

public final class FansParseDetailAspect {
    public static void onListenerDefault(SelectDialog.OnListener listener, BaseDialog dialog) {
        // 监听器本身是 AbstractBox 时，先让 mp4parser 的切面解析详情
        if (listener instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(
                    Factory.makeJP(SelectDialog.OnListener.DEFAULT_STATIC_PART, listener, listener, dialog));
        }
    }
}
