/* Stand-in for the ShapeView library (com.hjq.shape): ShapeRecyclerView, a RecyclerView whose background comes from its ShapeDrawableBuilder. */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * A {@link RecyclerView} with a {@link ShapeDrawableBuilder}; the background changes when the builder's
 * intoBackground() is called. XML shape attributes are not read here.
 */
public class ShapeRecyclerView extends RecyclerView {

    private final ShapeDrawableBuilder mShapeDrawableBuilder;

    public ShapeRecyclerView(Context context) {
        this(context, null);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ShapeView reads shape attributes from attrs and applies the background here, but this
        // stub only creates the builder.
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShapeDrawableBuilder = new ShapeDrawableBuilder(this);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
