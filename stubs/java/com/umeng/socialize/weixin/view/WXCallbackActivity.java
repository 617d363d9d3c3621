/* Stand-in for the Umeng share SDK (com.umeng.socialize.weixin.view): WXCallbackActivity, the activity
 * WeChat answers (the app's wxapi.WXEntryActivity extends it). It hands the intent to the WeChat
 * OpenSDK's handleIntent, which calls onReq / onResp for an intent that came from WeChat; these default
 * answers just close the activity (no Umeng share or sign-in waits on WeChat here), and an intent that
 * is not from WeChat closes it too. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }

    private void handleIntent(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)) {
            finish();
        }
    }
}
