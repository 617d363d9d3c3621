package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 *    desc   : 发送验证码回调
 */
public class SendCodeCallback extends HttpCallback<HttpData<Void>> {

    public final RegisterActivity activity;

    public SendCodeCallback(RegisterActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        // On failure the countdown view gets the same call as on success, after the base class has
        // handled the exception.
        RegisterActivity.getCountdownView(activity).start();
    }

    @Override
    public void onSucceed(HttpData<Void> result) {
        activity.toast(R.string.common_code_send_hint);
        RegisterActivity.getCountdownView(activity).start();
    }
}
