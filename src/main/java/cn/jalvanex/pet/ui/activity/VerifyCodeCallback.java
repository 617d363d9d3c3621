/*
 * On a successful verification reply, opens PasswordResetActivity with the phone number and code
 * as currently typed in the given PasswordForgetActivity, then finishes that activity.
 */
package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class VerifyCodeCallback extends HttpCallback<HttpData<Void>> {
    private final PasswordForgetActivity activity;

    public VerifyCodeCallback(PasswordForgetActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<Void> result) {
        // Reads the inputs when the reply arrives, not when the request was made, so any edits
        // made in between are what gets passed on.
        PasswordResetActivity.start(activity.getActivity(), PasswordForgetActivity.getPhoneInput(activity).getText().toString(), PasswordForgetActivity.getCodeInput(activity).getText().toString());
        activity.finish();
    }
}
