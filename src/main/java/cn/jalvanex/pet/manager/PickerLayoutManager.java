/*
 * A LinearLayoutManager that turns a RecyclerView into a snapping picker wheel. A
 * LinearSnapHelper, attached when the view is attached, snaps the nearest item to the center. On
 * each layout and each scroll step, children are scaled, and optionally faded, by their distance
 * from the center. When spanCount is nonzero, onMeasure sizes the view to that many items and pads
 * both ends so the first and last items can reach the center. When scrolling goes idle the
 * listener gets the snapped position. Instances come from the nested Builder.
 */
package cn.jalvanex.pet.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class PickerLayoutManager extends LinearLayoutManager {

    @Nullable private OnSelectedListener listener;
    private RecyclerView recyclerView;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    /**
     * Number of items visible along the scroll axis; 0 leaves sizing to RecyclerView's
     * auto-measure instead of onMeasure's item-based size.
     */
    private final int spanCount;
    private final int orientation;
    private final boolean alphaEnabled;
    /**
     * Scale given to items at or beyond the view's edge; an item exactly at the center gets 1.
     */
    private final float scaleFactor;

    private PickerLayoutManager(
            Context context,
            int orientation,
            boolean reverseLayout,
            int spanCount,
            float scaleFactor,
            boolean alphaEnabled
    ) {
        super(context, orientation, reverseLayout);
        this.spanCount = spanCount;
        this.orientation = orientation;
        this.alphaEnabled = alphaEnabled;
        this.scaleFactor = scaleFactor;
    }

    private void scaleHorizontally() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }

            int start = getDecoratedLeft(child);
            int end = getDecoratedRight(child);
            float childCenter = (start + end) / 2f;
            // The distance is capped at center, so children past the edge get scaleFactor and
            // never less.
            float d = Math.min(center, Math.abs(center - childCenter));
            // Computes 1 - (1 - scaleFactor) * d / center. For width 300, center is 150; a child
            // centered at 225 has d = 75, and with scaleFactor 0.6 the scale is 1 - 0.4 * 0.5 =
            // 0.8.
            float scale = (-1 * (1 - scaleFactor) * d / center) + 1f;

            child.setScaleX(scale);
            child.setScaleY(scale);

            // Alpha follows scale, so with the default 0.6 the edge items are 60% opaque.
            if (alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    /**
     * Same as scaleHorizontally but along the y axis, using the decorated top and bottom.
     */
    private void scaleVertically() {
        float center = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }

            int top = getDecoratedTop(child);
            int bottom = getDecoratedBottom(child);
            float childCenter = (top + bottom) / 2f;
            float d = Math.min(center, Math.abs(center - childCenter));
            float scale = (-1 * (1 - scaleFactor) * d / center) + 1f;

            child.setScaleX(scale);
            child.setScaleY(scale);

            if (alphaEnabled) {
                 child.setAlpha(scale);
            }
        }
    }

    public final int getCurrentPosition() {
        // The snap view is the child the snap helper would center; 0 is returned when it finds
        // none.
        View view = snapHelper.findSnapView(this);
        return view == null? 0 : getPosition(view);
    }

    public final void setListener(@Nullable OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Auto-measure is used only when no span count is set; otherwise onMeasure below computes the
     * size.
     */
    @Override public boolean isAutoMeasureEnabled() {
        return spanCount == 0;
    }

    @Override public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);

        // The view is kept for the padding set in onMeasure and for the listener callback; turning
        // clipToPadding off lets items draw inside that padding.
        recyclerView = view;
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getItemCount() < 0) {
            return;
        }

        // Scaling waits for the real layout pass, since pre-layout positions are not the ones
        // shown.
        if (state.isPreLayout()) {
            return;
        }

        if (orientation == HORIZONTAL) {
            scaleHorizontally();
        } else if (orientation == VERTICAL) {
            scaleVertically();
        }
    }

    @Override public void onMeasure(
            @NonNull RecyclerView.Recycler recycler,
            @NonNull RecyclerView.State state,
            int widthSpec, int heightSpec
    ) {
        // These defaults come from the spec, the padding and the view's minimum size, and stay in
        // effect when there are no items or no span count.
        int width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), ViewCompat.getMinimumWidth(recyclerView));
        int height = chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), ViewCompat.getMinimumHeight(recyclerView));

        if (state.getItemCount() != 0 && spanCount != 0) {
            // Only item 0 is measured, and every item is taken to have its size.
            View child = recycler.getViewForPosition(0);
            measureChildWithMargins(child, widthSpec, heightSpec);

            if (orientation == HORIZONTAL) {
                int childWidth = child.getMeasuredWidth();
                width = childWidth * spanCount;
                // Pads (spanCount - 1) / 2 items on each side so the end items can scroll to the
                // center. With spanCount 3 and childWidth 100, the width is 300 and the padding
                // 100; with spanCount 4, integer division gives one item of padding.
                int scrollPadding = (spanCount - 1) / 2 * childWidth;
                recyclerView.setPadding(scrollPadding, 0, scrollPadding, 0);
            } else if (orientation == VERTICAL) {
                int childHeight = child.getMeasuredHeight();
                height = childHeight * spanCount;
                int scrollPadding = (spanCount - 1) / 2 * childHeight;
                recyclerView.setPadding(0, scrollPadding, 0, scrollPadding);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires each time scrolling goes idle, with the position the snap helper picks at that
        // moment.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        if (listener == null) {
            return;
        }

        listener.onSelected(recyclerView, getCurrentPosition());
    }

    @Override public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales from positions before this step's offset is applied; the new offsets are
        // reflected on the next scroll step or layout.
        scaleHorizontally();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scaleVertically();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * Defaults to vertical, three visible items, a scale of 0.6 and alpha fading on.
     */
    public static final class Builder {
        private final Context context;
        private int orientation = RecyclerView.VERTICAL;
        private boolean reverseLayout;
        private int spanCount = 3;
        private float scaleFactor = 0.6f;
        private boolean alphaEnabled = true;
        @Nullable private OnSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public final PickerLayoutManager build() {
            PickerLayoutManager manager = new PickerLayoutManager(
                    context, orientation, reverseLayout, spanCount, scaleFactor, alphaEnabled
            );
            manager.setListener(listener);
            return manager;
        }

        /**
         * Installs a freshly built manager; the view's attach callback then wires up the snap
         * helper.
         */
        public final void attachTo(RecyclerView view) {
            view.setLayoutManager(build());
        }

        public final Builder setAlphaEnabled(boolean alphaEnabled) {
            this.alphaEnabled = alphaEnabled;
            return this;
        }

        public final Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public final Builder setListener(OnSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public final Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public final Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public final Builder setScaleFactor(float scaleFactor) {
            this.scaleFactor = scaleFactor;
            return this;
        }
    }

    /**
     * Receives the centered position each time scrolling goes idle.
     */
    public interface OnSelectedListener {
        void onSelected(RecyclerView recyclerView, int position);
    }
}
