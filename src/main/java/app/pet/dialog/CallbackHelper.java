package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import d.l.a.a_2;
import d.n.b.f_2;

import org.aspectj.runtime.reflect.Factory;

/**
 * The parse-detail advice runs only for callbacks that are a_2 instances; other callbacks skip it.
 */
public final class CallbackHelper {
    public static void beforeParseDetail(ConfirmDialog.ConfirmListener callback, f_2 dialog) {
        if (callback instanceof a_2) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(ConfirmDialog.ConfirmListener.STATIC_PART, callback, callback, dialog));
        }
    }
}
