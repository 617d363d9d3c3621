/*
 * On confirmation of a ConfirmDialog, sends a follow request for the stored position through
 * UserSearchAdapter.requestFollow using the holder's adapter. Cancel keeps the interface's default
 * behaviour.
 */
package app.ui.adapter;

import app.pet.dialog.ConfirmDialog;

import com.hjq.base.BaseDialog;

public final class FollowCallback implements ConfirmDialog.ConfirmListener {

    public final UserSearchAdapter.UserSearchHolder owner;

    public final int position;

    public FollowCallback(UserSearchAdapter.UserSearchHolder userSearchHolder, int position) {
        this.owner = userSearchHolder;
        this.position = position;
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        UserSearchAdapter.requestFollow(this.owner.adapter, this.position);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        ConfirmDialog.ConfirmListener.super.onCancel(dialog);
    }
}
