/* Stand-in for the ShapeView library (com.hjq.shape): ShapeTextView, a AppCompatTextView whose background comes from its ShapeDrawableBuilder. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * A {@link AppCompatTextView} with a {@link ShapeDrawableBuilder}; the background changes when the builder's
 * intoBackground() is called. XML shape attributes are not read here.
 */
public class ShapeTextView extends AppCompatTextView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ShapeView library builds this from the XML shape attributes and applies them with
        // intoBackground() here; this stub does neither.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
