/* Stand-in for the zhpan indicator library (com.zhpan.indicator): what a banner talks to in its page indicator. */
package com.zhpan.indicator.base;

import com.zhpan.indicator.option.IndicatorOptions;

/**
 * A page indicator: given its options, told when the pages change and when they scroll.
 */
public interface IIndicator {

    void setIndicatorOptions(IndicatorOptions options);

    /** Redraws after the page count or the options changed. */
    void notifyDataChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
