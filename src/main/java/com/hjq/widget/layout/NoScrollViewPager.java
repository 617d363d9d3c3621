/*
 * Pages change only through code: touches and keys are ignored, and the single-argument
 * setCurrentItem always jumps without animation.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 *    desc   : 禁用左右滑动的 ViewPager（只能通过代码切换页面，切换时没有滚动动画）
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截这个事件
        return false;
    }

    /**
     * Returning false lets touches fall through to the views behind, so the pager never drags.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 不处理这个事件
        return false;
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        // 不响应按键事件，避免按键切换页面
        return false;
    }

    /**
     * The two-argument setCurrentItem is not overridden, so callers passing true still get a
     * smooth scroll.
     */
    @Override
    public void setCurrentItem(int item) {
        // 只有相邻页面才有切换动画，这里统一去掉
        super.setCurrentItem(item, false);
    }
}
