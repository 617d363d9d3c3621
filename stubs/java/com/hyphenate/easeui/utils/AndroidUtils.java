/* Stand-in for the EaseIM UI kit as the app customised it (com.hyphenate.easeui.utils): dp to pixel
   conversion. */
package com.hyphenate.easeui.utils;

import android.content.Context;

public class AndroidUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
