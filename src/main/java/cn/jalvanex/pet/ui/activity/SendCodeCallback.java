/*
 * Handles a successful resend for InputVerificationCodeActivity: it restores the sent-to hint,
 * restarts the 60-second countdown, refocuses code entry and disables the resend button.
 */
package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class SendCodeCallback extends HttpCallback<HttpData> {

    public final InputVerificationCodeActivity activity;

    public SendCodeCallback(InputVerificationCodeActivity activity, OnHttpListener listener) {
        // The listener goes to HttpCallback's constructor. The activity is kept separately for the
        // UI updates in onSucceed.
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData result) {
        // 获取成功

        // 开始倒计时
        InputVerificationCodeActivity.getBinding(activity).hintText.setText(String.format("验证码已发送至 +%s %s", InputVerificationCodeActivity.getAreaCode(activity), InputVerificationCodeActivity.getMobile(activity)));
        InputVerificationCodeActivity.getCountDownTimer(activity).start();
        InputVerificationCodeActivity.getBinding(activity).codeView.requestFocus();
        InputVerificationCodeActivity.getBinding(activity).getCodeButton.setEnabled(false);
    }
}
