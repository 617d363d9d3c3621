/* Stand-in for the ShapeView library (com.hjq.shape): ShapeImageView, a AppCompatImageView whose background comes from its ShapeDrawableBuilder. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * A {@link AppCompatImageView} with a {@link ShapeDrawableBuilder}; the background changes when the builder's
 * intoBackground() is called. XML shape attributes are not read here.
 */
public class ShapeImageView extends AppCompatImageView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ShapeView library builds this from the XML shape attributes and applies them with
        // intoBackground() here; this stub does neither.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
