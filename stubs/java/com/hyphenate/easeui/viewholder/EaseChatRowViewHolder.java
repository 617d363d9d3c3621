/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.viewholder): the view holder of a chat row; it
   binds the row to its message and handles bubble and resend clicks the list listener leaves. */
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder implements EaseChatRow.EaseChatRowActionCallback {

    private final Context context;
    private final MessageListItemClickListener itemClickListener;
    private EaseChatRow chatRow;
    private EMMessage message;
    private int position;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        initView(itemView);
    }

    public void initView(View itemView) {
        if (itemView instanceof EaseChatRow) {
            chatRow = (EaseChatRow) itemView;
        }
    }

    public void setData(EMMessage item, int position) {
        this.message = item;
        this.position = position;
        if (chatRow != null) {
            chatRow.setUpView(item, position, itemClickListener, this);
        }
    }

    public Context getContext() {
        return context;
    }

    public EaseChatRow getChatRow() {
        return chatRow;
    }

    public EMMessage getMessage() {
        return message;
    }

    /** Sends the failed message again and shows its new state. */
    @Override
    public void onResendClick(EMMessage message) {
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        if (chatRow != null) {
            chatRow.setUpView(message, position, itemClickListener, this);
        }
    }

    @Override
    public void onBubbleClick(EMMessage message) {
    }

    @Override
    public void onDetachedFromWindow() {
    }
}
