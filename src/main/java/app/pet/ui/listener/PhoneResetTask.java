/*
 * Around closure whose run calls PhoneResetActivity.startActivityInternal with three values stored
 * by position in its state, ignoring the args given to run.
 */
package app.pet.ui.listener;

import android.content.Context;

import cn.jalvanex.pet.ui.activity.PhoneResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * PhoneResetActivity 方法体的切面环绕闭包
 */
public class PhoneResetTask extends AroundClosure {

    public PhoneResetTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // There are three slots only: context, string, then join point; a cast fails with
        // ClassCastException if the order changes.
        Object[] array = this.state;
        PhoneResetActivity.startActivityInternal(
                (Context) array[0],
                (String) array[1],
                (JoinPoint) array[2]
        );
        // run always returns null.
        return null;
    }
}
