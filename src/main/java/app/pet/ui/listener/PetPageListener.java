/*
 * When a ConfirmDialog is confirmed, calls PetPageActivity.onFollowCancelTap with that dialog; no
 * other dialog event is handled.
 */
package app.pet.ui.listener;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.ui.activity.PetPageActivity;

import com.hjq.base.BaseDialog;

/**
 * 宠物主页确认弹窗监听器
 */
public final class PetPageListener implements ConfirmDialog.ConfirmListener {

    /**
     * Activity that handles the confirmation; set once in the constructor.
     */
    private final PetPageActivity activity;

    public PetPageListener(PetPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        activity.onFollowCancelTap(dialog);
    }
}
