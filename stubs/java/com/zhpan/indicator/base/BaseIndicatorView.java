/* Stand-in for the zhpan indicator library (com.zhpan.indicator): base view of the page indicators, keeping the page state. */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

/**
 * Keeps the indicator's options and the current page, and redraws when they change.
 */
public class BaseIndicatorView extends View implements IIndicator {

    private IndicatorOptions mIndicatorOptions = new IndicatorOptions();

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorOptions getIndicatorOptions() {
        return mIndicatorOptions;
    }

    @Override
    public void setIndicatorOptions(IndicatorOptions options) {
        mIndicatorOptions = options;
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicatorOptions.getPageSize() > 1) {
            mIndicatorOptions.setCurrentPosition(position % mIndicatorOptions.getPageSize());
            mIndicatorOptions.setSlideProgress(positionOffset);
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicatorOptions.getPageSize() > 0) {
            mIndicatorOptions.setCurrentPosition(position % mIndicatorOptions.getPageSize());
            mIndicatorOptions.setSlideProgress(0);
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
