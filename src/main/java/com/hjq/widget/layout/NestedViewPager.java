/*
 * On each move, decides whether a drag inside the pager is horizontal or vertical, measuring from
 * the down position against the system touch slop.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 *    desc   : 可嵌套在滚动布局（CoordinatorLayout、刷新布局等）中的 ViewPager：
 *             判断为左右滑动后不让父布局再拦截事件，上下滑动则交给父布局和页面内容处理
 */
public class NestedViewPager extends ViewPager {

    private final int touchSlop;

    private float downX;
    private float downY;

    public NestedViewPager(@NonNull Context context) {
        this(context, null);
    }

    public NestedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Minimum travel in pixels before a move counts as a drag, scaled for screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a slop of 16: moving 30 across and 10 down stops the parent from
                // intercepting for the rest of the gesture, while 5 across and 40 down returns
                // false.
                if (dx > touchSlop && dx > dy) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (dy > touchSlop && dy > dx) {
                    // 上下滑动不拦截
                    return false;
                }
                break;
            default:
                break;
        }
        // Small moves within the slop, and horizontal drags, still go through the pager's own drag
        // detection.
        return super.onInterceptTouchEvent(ev);
    }
}
