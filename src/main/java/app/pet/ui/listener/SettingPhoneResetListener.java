/*
 * On reset confirmation from the settings screen, starts PhoneResetActivity with only the
 * verification code and the settings activity's context.
 */
package app.pet.ui.listener;

import app.pet.core.ui.dialog.ResetConfirmDialog;

import cn.jalvanex.pet.ui.activity.PhoneResetActivity;
import cn.jalvanex.pet.ui.activity.SettingActivity;

import com.hjq.base.BaseDialog;

/**
 * 设置页面修改手机号重置确认监听器
 */
public final class SettingPhoneResetListener implements ResetConfirmDialog.OnResetConfirmListener {

    private final SettingActivity activity;

    public SettingPhoneResetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog, String phone, String verifyCode) {
        // The phone argument is not forwarded; PhoneResetActivity.start receives only the context
        // and the code.
        PhoneResetActivity.start(activity.getContext(), verifyCode);
    }
}
