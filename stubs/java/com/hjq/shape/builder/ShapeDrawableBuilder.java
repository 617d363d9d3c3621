/* Stand-in for the ShapeView library (com.hjq.shape): builds a shape view's background as a GradientDrawable. */
package com.hjq.shape.builder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Holds a shape view's fill, border and corner settings; {@link #intoBackground()} builds them
 * into a {@link GradientDrawable} and sets it as the view's background. The settings start empty,
 * except that a plain colour background the view already has becomes the fill colour.
 */
public class ShapeDrawableBuilder {

    private final View mView;

    private int mSolidColor;
    private int mStrokeColor;
    private int mStrokeWidth;
    private float mRadius;

    public ShapeDrawableBuilder(View view) {
        mView = view;
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mSolidColor = ((ColorDrawable) background).getColor();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        mStrokeWidth = width;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        mRadius = radius;
        return this;
    }

    /**
     * Builds a new drawable from the current settings.
     */
    public GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(mSolidColor);
        drawable.setCornerRadius(mRadius);
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, mStrokeColor);
        }
        return drawable;
    }

    /**
     * Sets the built drawable as the view's background.
     */
    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }
}
