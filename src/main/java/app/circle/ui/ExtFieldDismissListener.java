/*
 * A dialog click listener that dismisses the dialog, sets the conversation's ext field to "top",
 * and then reloads the conversations of the fragment returned by the stored
 * ConversationClickListener.
 */
package app.circle.ui;

import android.view.View;

import com.hyphenate.chat.EMConversation;

import com.hjq.base.BaseDialog;

public final class ExtFieldDismissListener implements BaseDialog.OnClickListener {
    /**
     * Both fields are set once in the constructor and read on each click.
     */
    public final MessageListFragment.ConversationClickListener listener;

    public final EMConversation conversation;

    public ExtFieldDismissListener(MessageListFragment.ConversationClickListener conversationClickListener, EMConversation eMConversation) {
        this.listener = conversationClickListener;
        this.conversation = eMConversation;
    }

    @Override
    public final void onClick(BaseDialog baseDialog, View view) {
        MessageListFragment.ConversationClickListener conversationClickListener = this.listener;
        EMConversation eMConversation = this.conversation;
        // The dialog closes before the ext field is written and the list reloads.
        baseDialog.dismiss();
        // 标记会话为置顶后刷新会话列表
        eMConversation.setExtField("top");
        MessageListFragment.reloadConversations(conversationClickListener.getFragment());
    }
}
