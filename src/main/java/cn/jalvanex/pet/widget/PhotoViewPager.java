/*
 * A ViewPager whose touch interception and touch handling catch an IllegalArgumentException from
 * the superclass and report the event as not consumed, instead of letting the exception propagate;
 * all other behaviour is the ViewPager's.
 */
package cn.jalvanex.pet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 *    desc   : 放 PhotoView 的 ViewPager：双指缩放时 ViewPager 会抛出 IllegalArgumentException
 *             (pointerIndex out of range)，这里吞掉这个异常
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(@NonNull Context context) {
        super(context);
    }

    public PhotoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // On failure the pager does not intercept, so this event goes on to the child page.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // On failure this event is reported to the parent as not consumed.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
