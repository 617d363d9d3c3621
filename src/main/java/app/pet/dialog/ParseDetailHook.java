package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import d.l.a.a_2;
import d.n.b.f_2;

import m.b.c.c.e_2;

public final class ParseDetailHook {

    /**
     * Runs the parse-detail aspect's before-advice only when the listener is also an a_2;
     * otherwise does nothing.
     */
    public static void checkParseDetail(UserProtocolDialog.UserProtocolListener dialog, f_2 baseDialog) {
        if (dialog instanceof a_2) {
            RequiresParseDetailAspect.aspectOf().before(e_2.F(UserProtocolDialog.UserProtocolListener.joinPoint, dialog, dialog, baseDialog));
        }
    }
}
