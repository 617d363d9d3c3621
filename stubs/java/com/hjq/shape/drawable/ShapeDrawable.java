/* Stand-in for the ShapeView library (com.hjq.shape): a shape drawable set up in code and put behind a view. */
package com.hjq.shape.drawable;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A rectangle with a fill colour, a border colour and round corners, drawn by
 * {@link GradientDrawable}. The border is drawn once it has a width.
 */
public class ShapeDrawable extends GradientDrawable {

    private int mStrokeColor;
    private int mStrokeWidth;

    public ShapeDrawable() {
        setShape(GradientDrawable.RECTANGLE);
    }

    public ShapeDrawable setSolidColor(int color) {
        setColor(color);
        return this;
    }

    public ShapeDrawable setStrokeColor(int color) {
        mStrokeColor = color;
        setStroke(mStrokeWidth, mStrokeColor);
        return this;
    }

    public ShapeDrawable setStrokeWidth(int width) {
        mStrokeWidth = width;
        setStroke(mStrokeWidth, mStrokeColor);
        return this;
    }

    public ShapeDrawable setRadius(float radius) {
        setCornerRadius(radius);
        return this;
    }

    /**
     * Sets this drawable as the view's background.
     */
    public void intoBackground(View view) {
        view.setBackground(this);
    }
}
