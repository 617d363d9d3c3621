package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import d.l.a.a_2;
import d.n.b.f_2;

import m.b.c.c.e_2;

/**
 * Runs the parse-detail advice before a dismiss-dialog join point, passing the target as both this
 * and target.
 */
public final class DetailAspectBinder {

    // The parse-detail advice only runs for targets of the aspect's type
    public static void bind(DismissDialog.DismissTarget target, f_2 dialog) {
        if (target instanceof a_2) {
            // Targets of any other type skip the advice entirely.
            RequiresParseDetailAspect.aspectOf()
                    .before(e_2.F(DismissDialog.DismissTarget.JOIN_POINT, target, target, dialog));
        }
    }
}
