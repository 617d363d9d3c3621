/*
 * Closure that the permission advice in w0 runs to continue installing: run takes the builder from
 * state[0] and the join point from state[1] and starts the install activity.
 */
package app.pet.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InstallProceed extends AroundClosure {
    public InstallProceed(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        UpdateDialog.Builder.startInstallActivity((UpdateDialog.Builder) this.state[0], joinPoint);
        return null;
    }
}
