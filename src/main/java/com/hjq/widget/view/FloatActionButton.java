/*
 * A FrameLayout that shrinks to 90% while pressed and returns to full size on release, each over
 * 100ms.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *    desc   : 悬浮按钮的容器，点击时缩小一下作为按下反馈
 */
public class FloatActionButton extends FrameLayout {

    /** 按下时的缩放比例 */
    private static final float PRESSED_SCALE = 0.9f;

    public FloatActionButton(@NonNull Context context) {
        super(context);
    }

    public FloatActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        // Animates from the current scale, so a quick release turns smoothly back to 1.
        animate().scaleX(scale).scaleY(scale).setDuration(100).start();
    }
}
