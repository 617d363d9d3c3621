/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.util): Android version checks. */
package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

public class VersionUtils {

    /** True when both the device and the app's target are Android 10 (Q) or later. */
    public static boolean isTargetQ(Context context) {
        return Build.VERSION.SDK_INT >= 29 && context != null
                && context.getApplicationInfo().targetSdkVersion >= 29;
    }
}
