package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import com.googlecode.mp4parser.AbstractBox;
import com.hjq.base.BaseDialog;

import org.aspectj.runtime.reflect.Factory;

/**
 * The parse-detail advice runs only for callbacks that are AbstractBox instances; other callbacks skip it.
 */
public final class CallbackHelper {
    public static void beforeParseDetail(ConfirmDialog.ConfirmListener callback, BaseDialog dialog) {
        if (callback instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(ConfirmDialog.ConfirmListener.STATIC_PART, callback, callback, dialog));
        }
    }
}
