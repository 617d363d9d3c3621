/*
 * Confirmation handler for one cover slot: on confirm it calls PetCoverActivity.onPickCoverImage
 * with the position captured at construction and the dialog.
 */
package app.pet.ui.listener;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.ui.activity.PetCoverActivity;

import com.hjq.base.BaseDialog;

/**
 * 宠物封面图片确认监听器
 */
public final class PetCoverListener implements ConfirmDialog.ConfirmListener {

    private final PetCoverActivity activity;
    /**
     * The position is fixed when the listener is built, so each position needs its own listener.
     */
    private final int position;

    public PetCoverListener(PetCoverActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        activity.onPickCoverImage(position, dialog);
    }
}
