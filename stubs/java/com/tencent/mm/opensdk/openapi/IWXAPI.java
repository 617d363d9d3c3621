/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi): the app's link to WeChat. */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    /** Hands an intent that WeChat sent to the handler; false when it holds nothing from WeChat. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
