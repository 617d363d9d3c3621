/*
 * Forwards the ban screen's result to the media operation dialog: it dismisses the dialog and
 * always reports 1 to the dialog's ban listener, whatever result arrived.
 */
package app.pet.dialog;

import cn.jalvanex.pet.ui.activity.CircleBanActivity;

class BanResultListener implements CircleBanActivity.OnBanResultListener {
    private final CircleMediaDialog.MediaOperationDialog dialog;

    BanResultListener(CircleMediaDialog.MediaOperationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(int result) {
        dialog.dismiss();
        if (dialog.banListener != null) {
            dialog.banListener.onResult(1);
        }
    }
}
