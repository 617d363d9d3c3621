package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * Starts the countdown only after the server accepts the send request, so a failed send does not
 * lock the button.
 */
public class SendCodeCallback extends HttpCallback<HttpData<Void>> {
    private final PasswordForgetActivity activity;

    public SendCodeCallback(PasswordForgetActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<Void> result) {
        activity.toast(R.string.common_code_send_hint);
        PasswordForgetActivity.getCountdownView(activity).start();
    }
}
