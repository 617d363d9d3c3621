package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.ImageSelectActivity;

import com.hjq.base.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * ImageSelectActivity 方法体的切面环绕闭包
 */
public class ImageSelectTask extends AroundClosure {

    public ImageSelectTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        // The state slots are fixed by position: target activity, a boxed number unwrapped by
        // Conversions.intValue, the callback, then the join point.
        Object[] array = this.state;
        ImageSelectActivity.selectImages(
                (BaseActivity) array[0],
                Conversions.intValue(array[1]),
                (ImageSelectActivity.ImageSelectCallback) array[2],
                (JoinPoint) array[3]
        );
        // The wrapped method returns nothing, so the closure always yields null.
        return null;
    }
}
