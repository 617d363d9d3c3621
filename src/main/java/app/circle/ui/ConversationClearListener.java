/*
 * Handles a dialog button tap for one conversation: it dismisses the dialog, resets the
 * conversation's extension field, then asks MessageListFragment to refresh the fragment held by
 * the given ConversationListener.
 */
package app.circle.ui;

import android.view.View;

import com.hyphenate.chat.EMConversation;

import com.hjq.base.BaseDialog;

/**
 * Both fields are fixed at construction, so each dialog needs its own instance.
 */
public final class ConversationClearListener implements BaseDialog.OnClickListener {
    public final MessageListFragment.ConversationListener listener;
    public final EMConversation conversation;

    public ConversationClearListener(MessageListFragment.ConversationListener listener, EMConversation conversation) {
        this.listener = listener;
        this.conversation = conversation;
    }

    @Override
    public final void onClick(BaseDialog dialog, View view) {
        dialog.dismiss();
        // Reset the conversation's extension field before the fragment updates its list
        conversation.setExtField("");
        MessageListFragment.refreshConversations(listener.fragment);
    }
}
