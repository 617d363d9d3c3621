/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.delegate): one kind of chat row in the message
   list: which messages it takes (isForViewType), the row for a sent or a received message
   (getEaseChatRow) and its view holder (createViewHolder). Register app kinds with
   EaseMessageTypeSetManager. */
package com.hyphenate.easeui.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseMessageAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    private MessageListItemClickListener itemClickListener;

    public EaseMessageAdapterDelegate() {
    }

    public EaseMessageAdapterDelegate(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isForViewType(T item, int position) {
        return true;
    }

    public VH onCreateViewHolder(ViewGroup parent, boolean isSender) {
        EaseChatRow row = getEaseChatRow(parent, isSender);
        // a row spans the list, so that a sent one sits on the right
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createViewHolder(row, itemClickListener);
    }

    public void onBindViewHolder(VH holder, int position, T item) {
        if (holder instanceof EaseChatRowViewHolder && item instanceof EMMessage) {
            ((EaseChatRowViewHolder) holder).setData((EMMessage) item, position);
        }
    }

    public void setListItemClickListener(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MessageListItemClickListener getListItemClickListener() {
        return itemClickListener;
    }

    protected abstract EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender);

    protected abstract VH createViewHolder(View view, MessageListItemClickListener itemClickListener);
}
