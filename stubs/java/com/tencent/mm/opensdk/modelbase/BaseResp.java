/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelbase): WeChat's answer to a request of the app,
 * read from the extras of the intent WeChat opens the app's WXEntryActivity with. */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
    }
}
