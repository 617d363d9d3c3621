/*
 * An image view that scales to 120% while pressed and back to normal on release.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 *    desc   : 按下时放大的 ImageView
 */
public class ScaleImageView extends AppCompatImageView {

    /** 按下时的缩放比例 */
    private static final float SCALE_SIZE = 1.2f;

    public ScaleImageView(@NonNull Context context) {
        super(context);
    }

    public ScaleImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        // Only clickable views are pressed, so a plain image never scales.
        super.dispatchSetPressed(pressed);
        // Scaling is instant and does not change the layout, so the enlarged image draws over its
        // neighbours.
        float scale = pressed ? SCALE_SIZE : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
