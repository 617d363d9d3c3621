/*
 * Passes a ConfirmDialog confirmation on to RowsAdapter.RowsCallback.onRowsConfirm, together with
 * the row, position and dialog captured at construction. Cancel falls back to the interface's
 * default onCancel.
 */
package app.ui.adapter;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.http.model.RowsModel;

import com.hjq.base.BaseDialog;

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
    public final void onConfirm(BaseDialog dialog) {
        this.callback.onRowsConfirm(this.row, this.position, dialog);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        ConfirmDialog.ConfirmListener.super.onCancel(dialog);
    }

}
