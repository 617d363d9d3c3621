package app.ui.adapter;

import app.pet.dialog.CallbackHelper;
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.http.model.RowsModel;

import d.n.b.f_2;

/**
 * Confirm-dialog listener that forwards the row, position and dialog to
 * RowsCallback.onRowsConfirm.
 */
public final class RowsClickCallback implements ConfirmDialog.ConfirmListener {

    public final RowsAdapter.RowsCallback callback;

    public final RowsModel row;

    public final int position;

    public RowsClickCallback(RowsAdapter.RowsCallback rowsCallback, RowsModel rowsModel, int position) {
        this.callback = rowsCallback;
        this.row = rowsModel;
        this.position = position;
    }

    @Override
    public final void onConfirm(f_2 dialog) {
        this.callback.onRowsConfirm(this.row, this.position, dialog);
    }

    /**
     * Cancel goes through CallbackHelper, and the row callback is not called.
     */
    @Override
    public void onCancel(f_2 dialog) {
        CallbackHelper.onCancel(this, dialog);
    }

}
