/*
 * Bridges a confirm dialog to a fans row. Confirming hands the remembered position and the dialog
 * to that row's holder, while cancelling keeps the interface's default behaviour.
 */
package app.ui.adapter;

import app.pet.dialog.ConfirmDialog;

import com.hjq.base.BaseDialog;

public final class ConfirmClickListener implements ConfirmDialog.ConfirmListener {
    public final FansAdapter.FansViewHolder holder;
    /**
     * Row position fixed when the listener is created, not read again at confirm time.
     */
    public final int position;

    public ConfirmClickListener(FansAdapter.FansViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        holder.handleFollowConfirm(position, baseDialog);
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        ConfirmDialog.ConfirmListener.super.onCancel(baseDialog);
    }
}
