/*
 * When the dialog is dismissed, finishes the activity reached through the activity field of a
 * PhoneResetActivity.ResetSuccessCallback.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.PhoneResetActivity;

import com.hjq.base.BaseDialog;

/**
 * 手机号重置页面关闭监听器
 */
public final class PhoneResetDismissListener implements BaseDialog.OnDismissListener {

    /**
     * Despite its name, this field holds the callback object, not an activity.
     */
    private final PhoneResetActivity.ResetSuccessCallback activity;

    public PhoneResetDismissListener(PhoneResetActivity.ResetSuccessCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        // The callback's activity field is read at dismissal time, not at construction.
        activity.activity.finish();
    }
}
