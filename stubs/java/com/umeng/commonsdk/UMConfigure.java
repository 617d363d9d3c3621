/* Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure, an Android SDK whose classes don't load on a
 * desktop JVM): it keeps the app key and channel, and answers getInitStatus once init has run. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean sInitialized;

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Only records that init ran; Umeng's init starts its SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sInitialized = true;
    }

    public static boolean getInitStatus() {
        return sInitialized;
    }
}
