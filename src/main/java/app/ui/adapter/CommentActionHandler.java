/*
 * Forwards the choices made in a confirm dialog about one comment to the comment row holder that
 * created this handler. The constructor fixes that holder, the comment and its list position. A
 * confirm passes all three, together with the dialog, to the holder, while a cancel runs the
 * interface's default handling.
 */
package app.ui.adapter;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.http.model.CommentBean;

import com.hjq.base.BaseDialog;

/**
 * 评论确认对话框的事件处理器
 * 将确认回调转发给评论条目持有器
 */
public final class CommentActionHandler implements ConfirmDialog.ConfirmListener {

    /**
     * 接收确认回调的评论条目持有器
     */
    public final CommentAdapter.CommentViewHolder owner;

    /**
     * 原始评论数据
     */
    public final CommentBean comment;

    /**
     * 评论在列表中的位置
     */
    public final int position;

    /**
     * All three values are final, so the handler stays tied to the comment and position it was
     * built with.
     */
    public CommentActionHandler(CommentAdapter.CommentViewHolder owner, CommentBean comment, int position) {
        this.owner = owner;
        this.comment = comment;
        this.position = position;
    }

    /**
     * 确认对话框，点击确认按钮，触发该回调
     * 转发给评论条目持有器处理
     *
     * @param dialog          对话框对象
     */
    @Override
    public final void onConfirm(BaseDialog dialog) {
        // The holder gets the dialog object along with the comment and position, so it can act on
        // the dialog itself when confirmed.
        owner.onCommentDeleteConfirm(comment, position, dialog);
    }

    /**
     * 确认对话框，点击取消按钮，触发该回调
     * 使用CallbackHelper的默认取消处理
     *
     * @param dialog          对话框对象
     */
    @Override
    public void onCancel(BaseDialog dialog) {
        ConfirmDialog.ConfirmListener.super.onCancel(dialog);
    }

}
