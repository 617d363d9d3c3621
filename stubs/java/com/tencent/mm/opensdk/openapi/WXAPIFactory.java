/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi): makes the app's link to WeChat, which reads
 * WeChat's sign-in answer from an intent's extras (command type, error code, code) and hands it on. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {

    private WXAPIFactory() {}

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (intent, handler) -> {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) {
                return false;
            }
            handler.onResp(new SendAuth.Resp(extras));
            return true;
        };
    }
}
