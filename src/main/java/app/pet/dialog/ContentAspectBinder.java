/*
 * Runs the parse-detail aspect's before advice for a content target, but only when that target is
 * also an AbstractBox.
 */
package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import com.googlecode.mp4parser.AbstractBox;
import com.hjq.base.BaseDialog;

import org.aspectj.runtime.reflect.Factory;

public final class ContentAspectBinder {

    // The parse-detail advice only runs for targets of the aspect's type
    public static void bind(ContentDialog.ContentTarget contentTarget, BaseDialog dialog) {
        if (contentTarget instanceof AbstractBox) {
            // The join point takes the target as both "this" and the target, and takes the dialog
            // as its one argument.
            RequiresParseDetailAspect.aspectOf()
                    .before(Factory.makeJP(ContentDialog.ContentTarget.JOIN_POINT, contentTarget, contentTarget, dialog));
        }
    }
}
