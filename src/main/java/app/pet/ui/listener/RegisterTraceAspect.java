/*
 * Runs AspectJ before-advice for a RegisterActivity.RegisterCallback only when that callback is
 * also an AbstractBox; for any other callback it does nothing.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.RegisterActivity;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.aspectj.runtime.reflect.Factory;

/**
 * 注册回调取消时触发的切面通知
 */
public final class RegisterTraceAspect {

    public static void applyAspect(RegisterActivity.RegisterCallback callback) {
        if (callback instanceof AbstractBox) {
            // The join point pairs the callback type's static joinPoint with the callback as both
            // this and target.
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(
                    RegisterActivity.RegisterCallback.joinPoint,
                    callback,
                    callback));
        }
    }
}
