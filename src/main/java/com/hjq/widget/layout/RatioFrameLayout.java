/*
 * Sizes a FrameLayout to a fixed width-to-height ratio read once from the sizeRatio attribute. The
 * constructor parses the attribute into two floats, and onMeasure uses them to derive one side
 * from the other before handing two exact specs to the normal FrameLayout measure. Without a
 * usable ratio it measures exactly like FrameLayout.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.R;

/**
 *    desc   : 按宽高比测量的 FrameLayout（app:sizeRatio="宽:高"，例如 "1:1"；不设置时和 FrameLayout 一样）
 */
public class RatioFrameLayout extends FrameLayout {

    /** 宽高比（宽 / 高），0 表示不限制 */
    private float widthRatio;
    /**
     * Height part of the ratio; the ratio only applies when both parts are above zero.
     */
    private float heightRatio;

    public RatioFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        String sizeRatio = array.getString(R.styleable.RatioFrameLayout_sizeRatio);
        array.recycle();
        // "16:9" gives 16 and 9, "2" gives 2 and 1, and a string with three or more parts leaves
        // both at 0, which switches the ratio off.
        if (sizeRatio != null) {
            String[] parts = sizeRatio.split(":");
            try {
                if (parts.length == 2) {
                    widthRatio = Float.parseFloat(parts[0].trim());
                    heightRatio = Float.parseFloat(parts[1].trim());
                } else if (parts.length == 1) {
                    widthRatio = Float.parseFloat(parts[0].trim());
                    heightRatio = 1;
                }
            } catch (NumberFormatException e) {
                // Both are reset, because the width may already have been parsed when the height
                // part fails.
                widthRatio = 0;
                heightRatio = 0;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative part, including a missing attribute, means plain FrameLayout
        // measuring.
        if (widthRatio <= 0 || heightRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The side that is fixed or bounded decides the other one; the width wins when both are.
        if (widthMode != MeasureSpec.UNSPECIFIED) {
            // For example, an exact width of 300 with 16:9 gives 300 / 16 * 9 = 168.75, truncated
            // to 168.
            height = (int) (width / widthRatio * heightRatio);
        } else if (heightMode != MeasureSpec.UNSPECIFIED) {
            width = (int) (height / heightRatio * widthRatio);
        } else {
            // With neither side bounded there is nothing to derive from, so the ratio is not
            // applied.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Both specs are forced to EXACTLY so the FrameLayout and its children take exactly the
        // derived size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
