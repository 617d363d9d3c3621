/*
 * Carries a comment, its position and the CommentViewHolder that asked for confirmation, so that a
 * ConfirmDialog can report back to it. Confirming forwards all three, plus the dialog, to the
 * holder's onMediaDeleteConfirm. Cancelling uses the interface's default behaviour.
 */
package app.ui.adapter;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.http.model.CommentBean;

import com.hjq.base.BaseDialog;

/**
 * <p>
 * 评论回调接口的包装类
 * <p>
 */
public final class CommentCallback implements ConfirmDialog.ConfirmListener {

	public final CommentAdapter.CommentViewHolder owner;
	public final CommentBean comment;
	public final int position;


	public CommentCallback(CommentAdapter.CommentViewHolder owner, CommentBean cbTmp, int position) {
		this.owner = owner;
		comment = cbTmp;
		this.position = position;
	}

	@Override
	public void onCancel(BaseDialog dialog) {
		ConfirmDialog.ConfirmListener.super.onCancel(dialog);
	}

	@Override
	public final void onConfirm(BaseDialog dialog) {
		owner.onMediaDeleteConfirm(comment, position, dialog);
	}
}
