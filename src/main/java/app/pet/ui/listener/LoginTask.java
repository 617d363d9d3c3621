/*
 * Around closure whose run calls LoginActivity.login with arguments stored by position in its
 * state array; the args passed to run are ignored.
 */
package app.pet.ui.listener;

import android.content.Context;

import cn.jalvanex.pet.ui.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * LoginActivity 方法体的切面环绕闭包
 */
public class LoginTask extends AroundClosure {

    public LoginTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots are context, two strings, then join point; a slot holding another type makes its
        // cast throw ClassCastException.
        Object[] array = this.state;
        LoginActivity.login(
                (Context) array[0],
                (String) array[1],
                (String) array[2],
                (JoinPoint) array[3]
        );
        // Nothing from login is passed on; run always yields null.
        return null;
    }
}
