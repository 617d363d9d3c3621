/* Stand-in for BannerViewPager (com.zhpan.bannerview): size helper. */
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

/**
 * Size conversions with the system display density.
 */
public final class BannerUtils {

    private BannerUtils() {}

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
