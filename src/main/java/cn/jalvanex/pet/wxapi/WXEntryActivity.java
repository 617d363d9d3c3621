/*
 * Handles WeChat SDK responses. A successful login authorization has its code read from the intent
 * extras and posted on the default EventBus as a "WX_AUTH" MessageEvent. Every other response goes
 * to the parent callback activity.
 */
package cn.jalvanex.pet.wxapi;

import android.os.Bundle;

import cn.jalvanex.pet.http.model.MessageEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public final class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        // An errCode of 0 means success in the WeChat SDK, so failed or cancelled logins take the
        // else branch.
        if (baseResp.errCode == 0 && baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Bundle bundle = this.getIntent().getExtras();
            SendAuth.Resp resp = new SendAuth.Resp(bundle);
            EventBus.getDefault().post(new MessageEvent("WX_AUTH", resp.code));
        } else {
            super.onResp(baseResp);
        }
        // The activity closes after either branch.
        finish();
    }
}
