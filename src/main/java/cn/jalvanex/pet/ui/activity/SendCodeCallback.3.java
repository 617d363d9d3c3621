package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * Response handler for sending a code, tied to one PhoneResetActivity.
 */
public class SendCodeCallback extends HttpCallback<HttpData<Void>> {

    public final PhoneResetActivity activity;

    public SendCodeCallback(PhoneResetActivity activity, OnHttpListener api) {
        super(api);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<Void> data) {

        activity.toast(R.string.common_code_send_hint);
        // The countdown starts only when the send succeeds, not when the request is made.
        activity.getCountdown().start();
    }

}
