/*
 * Around closure whose run calls PasswordResetActivity.resetPassword with the four values held in
 * its state array, ignoring run's own args.
 */
package app.pet.ui.listener;

import android.content.Context;

import cn.jalvanex.pet.ui.activity.PasswordResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * PasswordResetActivity 方法体的切面环绕闭包
 */
public class PasswordResetTask extends AroundClosure {

    public PasswordResetTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The order matters: context, two strings, then join point; moving a slot makes a cast
        // throw ClassCastException.
        Object[] array = this.state;
        PasswordResetActivity.resetPassword(
                (Context) array[0],
                (String) array[1],
                (String) array[2],
                (JoinPoint) array[3]
        );
        // run always returns null.
        return null;
    }
}
