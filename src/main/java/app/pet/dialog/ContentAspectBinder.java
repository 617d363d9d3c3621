package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import d.l.a.a_2;
import d.n.b.f_2;

import m.b.c.c.e_2;

/**
 * Runs the parse-detail advice before a content-dialog join point, passing the target as both this
 * and target.
 */
public final class ContentAspectBinder {

    // The parse-detail advice only runs for targets of the aspect's type
    public static void bind(ContentDialog.ContentTarget contentTarget, f_2 dialog) {
        if (contentTarget instanceof a_2) {
            // Targets of any other type skip the advice entirely.
            RequiresParseDetailAspect.aspectOf()
                    .before(e_2.F(ContentDialog.ContentTarget.JOIN_POINT, contentTarget, contentTarget, dialog));
        }
    }
}
