/*
 * Builds an AspectJ join point for an image selection callback and runs before-advice on it, but
 * only when the callback is also an AbstractBox.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.ImageSelectActivity;

import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import org.aspectj.runtime.reflect.Factory;

/**
 * 图片选择回调取消时触发的切面通知
 */
public final class ImageSelectTraceAspect {

    public static void applyAspect(ImageSelectActivity.ImageSelectCallback callback) {
        // A callback of any other type returns without effect.
        if (callback instanceof AbstractBox) {
            // The join point pairs the callback type's static joinPoint with the callback as both
            // this and target.
            RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(
                    ImageSelectActivity.ImageSelectCallback.joinPoint,
                    callback,
                    callback));
        }
    }
}
