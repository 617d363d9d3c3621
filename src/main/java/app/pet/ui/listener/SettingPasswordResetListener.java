/*
 * On reset confirmation from the settings screen, starts PasswordResetActivity with the phone and
 * verification code from the dialog, using the settings activity's context.
 */
package app.pet.ui.listener;

import app.pet.core.ui.dialog.ResetConfirmDialog;

import cn.jalvanex.pet.ui.activity.PasswordResetActivity;
import cn.jalvanex.pet.ui.activity.SettingActivity;

import com.hjq.base.BaseDialog;

/**
 * 设置页面修改密码重置确认监听器
 */
public final class SettingPasswordResetListener implements ResetConfirmDialog.OnResetConfirmListener {

    private final SettingActivity activity;

    public SettingPasswordResetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String phone, String verifyCode) {
        // The dialog is not dismissed here; only the new screen is started, with both values
        // passed in the order received.
        PasswordResetActivity.start(activity.getContext(), phone, verifyCode);
    }
}
