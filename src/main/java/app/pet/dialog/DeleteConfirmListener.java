/*
 * Bridges the delete confirmation to the media operation dialog: confirming runs its delete
 * request and ignores the confirm dialog passed in.
 */
package app.pet.dialog;

import com.hjq.base.BaseDialog;

class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    private final CircleMediaDialog.MediaOperationDialog dialog;

    DeleteConfirmListener(CircleMediaDialog.MediaOperationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(BaseDialog baseDialog) {
        dialog.deletePostRequest();
    }
}
