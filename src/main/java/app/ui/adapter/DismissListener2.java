/*
 * Forwards a ConfirmDialog confirmation to the stored RowHolder, passing the row, position and
 * dialog captured at construction.
 */
package app.ui.adapter;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.http.model.RowsModel;

import com.hjq.base.BaseDialog;

public final class DismissListener2 implements ConfirmDialog.ConfirmListener {
    public final RowsAdapter.RowHolder holder;
    public final RowsModel row;
    public final int position;

    public DismissListener2(RowsAdapter.RowHolder holder, RowsModel row, int position) {
        this.holder = holder;
        this.row = row;
        this.position = position;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        // Each confirmation calls the holder again with the same captured row and position.
        holder.onDialogConfirmed(row, position, dialog);
    }


}
