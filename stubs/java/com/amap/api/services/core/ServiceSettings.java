/* Stand-in for the AMap search SDK (com.amap.api.services): ServiceSettings. The real SDK wants the user's
 * privacy consent recorded before it sends a search to AMap's servers; this stand-in sends nothing out, so
 * recording it does nothing. */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
