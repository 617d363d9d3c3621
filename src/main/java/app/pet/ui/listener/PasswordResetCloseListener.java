/*
 * Finishes PasswordResetActivity as soon as the dialog it listens to is dismissed, for any cause
 * of dismissal.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.PasswordResetActivity;

import com.hjq.base.BaseDialog;

/**
 * 密码重置页面关闭监听器
 */
public final class PasswordResetCloseListener implements BaseDialog.OnDismissListener {

    /**
     * Activity that is closed on dismissal.
     */
    private final PasswordResetActivity activity;

    public PasswordResetCloseListener(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        activity.finish();
    }
}
