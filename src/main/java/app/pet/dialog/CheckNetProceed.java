/*
 * Closure that the permission advice runs to continue a download: run takes the builder from
 * state[0] and the join point from state[1], as q0 packs them, and starts the network check.
 */
package app.pet.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckNetProceed extends AroundClosure {
    public CheckNetProceed(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        UpdateDialog.Builder.checkNetworkEntry((UpdateDialog.Builder) this.state[0], joinPoint);
        return null;
    }
}
