/*
 * Handles the response of a phone-reset request for a `PhoneResetActivity`. On success it shows a
 * two-second tips dialog with the reset-succeeded message, and closes the activity when the dialog
 * is dismissed.
 */
package cn.jalvanex.pet.ui.activity;

import app.pet.dialog.TipsDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.base.BaseDialog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class ResetSuccessCallback extends HttpCallback<HttpData<Void>> {
    /**
     * The screen that hosts the dialog and is finished when the dialog closes.
     */
    public final PhoneResetActivity activity;

    public void onFinishEvent(BaseDialog dialog) {
        activity.finish();
    }

    public ResetSuccessCallback(PhoneResetActivity activity, OnHttpListener api) {
        super(api);
        this.activity = activity;
    }

    private void onCloseEvent(BaseDialog dialog) {
        activity.finish();
    }

    @Override
    public void onSucceed(HttpData<Void> data) {
        // 1000 * 2 gives a 2000 ms display; dismissal calls `onFinishEvent`, which finishes the
        // activity.
        new TipsDialog.Builder(activity.getActivity())
                .setIcon(R.drawable.tips_finish_ic)
                .setMessage(R.string.phone_reset_commit_succeed)
                .setDuration(1000 * 2)
                .addOnDismissListener(this::onFinishEvent).show();

    }

}
