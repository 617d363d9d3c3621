/*
 * Forwards vertical finger drags on a LinearLayout that does not scroll itself to a nested
 * scrolling parent, through NestedScrollingChildHelper. A down event starts a vertical nested
 * scroll. Each move first offers the delta to the parent as pre-scroll, then reports whatever is
 * left as unconsumed, and up or cancel stops the scroll. All child interface methods delegate to
 * the one helper, which holds the parent link for the current gesture.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 *    desc   : 支持嵌套滚动的 LinearLayout：上下拖动时把滚动距离交给嵌套滚动的父布局
 *             （例如放在刷新布局或 CoordinatorLayout 里的空数据布局，拖动它也能下拉刷新、折叠标题栏）
 */
public class NestedLinearLayout extends LinearLayout implements NestedScrollingChild {

    private final NestedScrollingChildHelper childHelper;
    /**
     * Reused on every move; index 1 holds the vertical distance the parent took during pre-scroll.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];

    /**
     * Last raw screen Y, kept so the delta is not distorted when the parent moves this layout.
     */
    private int lastY;

    public NestedLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, unlike getY, and stay valid while the parent shifts
        // this view during the scroll.
        int y = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. Example: lastY 500 and y 480 give dy 20; if
                // the parent consumes 12 in pre-scroll, 8 is passed on as unconsumed.
                int dy = lastY - y;
                lastY = y;
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1];
                }
                // This layout does not scroll itself, so whatever is left goes to the parent too.
                dispatchNestedScroll(0, 0, 0, dy, scrollOffset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                break;
        }
        // Runs the normal LinearLayout handling, such as clicks, but its result is ignored.
        super.onTouchEvent(event);
        // Taking the down event is what brings the following moves here.
        return true;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Called by the View constructor before the helper exists.
        if (childHelper != null) {
            childHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper != null && childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends any nested scroll still open before the view leaves the window.
        childHelper.onDetachedFromWindow();
        super.onDetachedFromWindow();
    }
}
