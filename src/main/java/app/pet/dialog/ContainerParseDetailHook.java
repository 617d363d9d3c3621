package app.pet.dialog;

import com.googlecode.mp4parser.RequiresParseDetailAspect;

import com.googlecode.mp4parser.AbstractBox;
import com.hjq.base.BaseDialog;

import org.aspectj.runtime.reflect.Factory;

public final class ContainerParseDetailHook {

    /**
     * Runs the parse-detail aspect's before-advice only when the container target is also an AbstractBox;
     * otherwise does nothing.
     */
    public static void checkContainerParseDetail(ContainerDialog.ContainerTarget containerTarget, BaseDialog baseDialog) {
        if (containerTarget instanceof AbstractBox) {
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(ContainerDialog.ContainerTarget.joinPoint, containerTarget, containerTarget, baseDialog));
        }
    }
}
