/* Stand-in for the ShapeView library (com.hjq.shape): ShapeRelativeLayout, a RelativeLayout whose background comes from its ShapeDrawableBuilder. */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * A {@link RelativeLayout} with a {@link ShapeDrawableBuilder}; the background changes when the builder's
 * intoBackground() is called. XML shape attributes are not read here.
 */
public class ShapeRelativeLayout extends RelativeLayout {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ShapeView library builds this from the XML shape attributes and applies them with
        // intoBackground() here; this stub does neither.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
