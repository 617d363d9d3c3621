/*
 * Runs the parse-detail aspect's before advice for a dismiss target, but only when that target is
 * also an AbstractBox.
 */
package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import com.googlecode.mp4parser.AbstractBox;
import com.hjq.base.BaseDialog;

import org.aspectj.runtime.reflect.Factory;

public final class DetailAspectBinder {

    // The parse-detail advice only runs for targets of the aspect's type
    public static void bind(DismissDialog.DismissTarget target, BaseDialog dialog) {
        if (target instanceof AbstractBox) {
            // The join point has the same shape as in the content binder: the target twice, with
            // the dialog as the argument.
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(DismissDialog.DismissTarget.JOIN_POINT, target, target, dialog));
        }
    }
}
