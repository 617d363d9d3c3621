/*
 * Password-reset request callback whose success shows the finished tips dialog on the given
 * activity and closes that activity once the dialog is dismissed; other callbacks come unchanged
 * from HttpCallback.
 */
package cn.jalvanex.pet.ui.activity;

import app.pet.dialog.TipsDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class ResetCallback extends HttpCallback<HttpData<Void>> {

    public final PasswordResetActivity activity;

    /**
     * The listener goes to HttpCallback; activity is kept for the dialog and finish.
     */
    public ResetCallback(PasswordResetActivity activity, OnHttpListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<Void> data) {
        new TipsDialog.Builder(activity.getActivity())
                .setIcon(R.drawable.tips_finish_ic)
                .setMessage(R.string.password_reset_success)
                .setDuration(2000)
                .addOnDismissListener(dialog -> activity.finish())
                .show();
    }
}
