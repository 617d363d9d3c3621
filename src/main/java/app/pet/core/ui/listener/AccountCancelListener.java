/*
 * Dialog listener that sends the confirm click, with its dialog, to the AccountLogoutActivity it
 * was built with, which then does the work.
 */
package app.pet.core.ui.listener;

import app.pet.dialog.AlertDialog;

import cn.jalvanex.pet.ui.activity.AccountLogoutActivity;

import com.hjq.base.BaseDialog;

/**
 *    desc   : 注销账号确认监听器
 */
public final class AccountCancelListener implements AlertDialog.AlertDialogListener {

    /**
     * Set once in the constructor; every confirm goes to this same activity.
     */
    private final AccountLogoutActivity activity;

    public AccountCancelListener(AccountLogoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        // 确认注销：先退出环信登录，成功后再请求注销账号
        activity.onCancelClick(dialog);
    }
}
