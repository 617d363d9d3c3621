/*
 * Confirm-dialog callback for one search result. Confirming calls PetSearchAdapter2.requestFollow
 * with the holder's this$0$ and the position captured at creation, and cancelling only runs the
 * interface's default handling.
 */
package app.ui.adapter;

import app.pet.dialog.ConfirmDialog;

import com.hjq.base.BaseDialog;

public final class PositionCallback implements ConfirmDialog.ConfirmListener {
    public final PetSearchAdapter2.PetSearchHolder holder;
    public final int position;

    @Override
    public final void onConfirm(BaseDialog dialog) {
        PetSearchAdapter2.requestFollow(holder.this$0$, position);
    }

    public PositionCallback(PetSearchAdapter2.PetSearchHolder petSearchHolder, int position) {
        this.holder = petSearchHolder;
        this.position = position;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        ConfirmDialog.ConfirmListener.super.onCancel(dialog);
    }
}
