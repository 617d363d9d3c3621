/*
 * Around closure whose run calls RegisterActivity.register with five values from its state array
 * and returns null; run's args are not used.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.RegisterActivity;

import com.hjq.base.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * RegisterActivity 方法体的切面环绕闭包
 */
public class RegisterTask extends AroundClosure {

    public RegisterTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots are activity, two strings, register callback, then join point; a wrong type in any
        // slot throws ClassCastException.
        Object[] array = this.state;
        RegisterActivity.register(
                (BaseActivity) array[0],
                (String) array[1],
                (String) array[2],
                (RegisterActivity.RegisterCallback) array[3],
                (JoinPoint) array[4]
        );
        return null;
    }
}
