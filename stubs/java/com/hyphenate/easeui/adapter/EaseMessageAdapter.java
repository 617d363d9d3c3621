/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.adapter): the chat message list's adapter. Each
   message is drawn by the first row kind (EaseMessageTypeSetManager) that takes it, as a sent or a
   received row; a message no kind takes goes to the last (default) kind. */
package com.hyphenate.easeui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<EaseMessageAdapterDelegate<EMMessage, RecyclerView.ViewHolder>> delegates;
    private final List<EMMessage> data = new ArrayList<>();

    public EaseMessageAdapter() {
        delegates = EaseMessageTypeSetManager.getInstance().createDelegates();
    }

    public void setData(List<EMMessage> messages) {
        data.clear();
        if (messages != null) {
            data.addAll(messages);
        }
        notifyDataSetChanged();
    }

    public List<EMMessage> getData() {
        return new ArrayList<>(data);
    }

    public EMMessage getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setListItemClickListener(MessageListItemClickListener listener) {
        for (EaseMessageAdapterDelegate<EMMessage, RecyclerView.ViewHolder> delegate : delegates) {
            delegate.setListItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Twice the kind's index, plus one for a sent message. */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = data.get(position);
        int index = delegates.size() - 1;
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(message, position)) {
                index = i;
                break;
            }
        }
        return index * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.get(getItemViewType(position) / 2).onBindViewHolder(holder, position, data.get(position));
    }
}
