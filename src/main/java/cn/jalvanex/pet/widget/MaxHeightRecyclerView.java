/*
 * A RecyclerView that reads android:maxHeight and, when the value is positive, caps the height it
 * measures to that value; with no attribute, or 0, it measures as a normal RecyclerView.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;

/**
 *    desc   : 限制最大高度的 RecyclerView（android:maxHeight；不设置时不限制）
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /** 最大高度（px），0 表示不限制 */
    private int maxHeight;

    public MaxHeightRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The default of 0 when the attribute is absent turns the cap off.
        maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_android_maxHeight, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            // Example: maxHeight 600 under an EXACTLY 800 spec becomes AT_MOST 600. Under
            // UNSPECIFIED there is no parent size, so the cap itself becomes the AT_MOST limit.
            // Every spec is turned into AT_MOST, so the list can also measure shorter than an
            // exact parent size.
            int size = MeasureSpec.getSize(heightSpec);
            int mode = MeasureSpec.getMode(heightSpec);
            // Up to the maximum the list wraps its items; it never grows past it.
            heightSpec = MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight),
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
