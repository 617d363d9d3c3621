/*
 * Confirm-dialog callback: on confirm it passes the owner's FollowAdapter and the stored position
 * to FollowAdapter.unfollow, and it does not use the dialog argument.
 */
package app.ui.adapter;

import app.pet.dialog.ConfirmDialog;

import com.hjq.base.BaseDialog;

public final class UnfollowListener implements ConfirmDialog.ConfirmListener {
    public final FollowAdapter.MemberDialogOwner owner;
    public final int position;

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        FollowAdapter followAdapter = this.owner.adapter;
        int i = this.position;
        FollowAdapter.unfollow(followAdapter, i);
    }

    public UnfollowListener(FollowAdapter.MemberDialogOwner memberDialogOwner, int i) {
        this.owner = memberDialogOwner;
        this.position = i;
    }
}
