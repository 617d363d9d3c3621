/*
 * An AroundClosure whose run rebuilds the fragment from the state array made in
 * BrowserFragment.newInstance, where index 0 holds the URL and index 1 the join point.
 */
package app.circle.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserFragmentFactory extends AroundClosure {
    public BrowserFragmentFactory(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return BrowserFragment.createInstance((String) state[0x0], (JoinPoint) state[0x1]);
    }
}
