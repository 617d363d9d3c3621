package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import d.l.a.a_2;
import d.n.b.f_2;

import m.b.c.c.e_2;

public final class ContainerParseDetailHook {

    /**
     * Runs the parse-detail aspect's before-advice only when the container target is also an a_2;
     * otherwise does nothing.
     */
    public static void checkContainerParseDetail(ContainerDialog.ContainerTarget containerTarget, f_2 baseDialog) {
        if (containerTarget instanceof a_2) {
            RequiresParseDetailAspect.aspectOf().before(e_2.F(ContainerDialog.ContainerTarget.joinPoint, containerTarget, containerTarget, baseDialog));
        }
    }
}
