/* Stand-in for the ShapeView library (com.hjq.shape): ShapeView, a View whose background comes from its ShapeDrawableBuilder. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * A {@link View} with a {@link ShapeDrawableBuilder}; the background changes when the builder's
 * intoBackground() is called. XML shape attributes are not read here.
 */
public class ShapeView extends View {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ShapeView library passes the XML shape attributes here and applies them with
        // intoBackground(); this stub does neither.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
