/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat): the message list of one chat,
   built in code around a RecyclerView. It shows the conversation's messages, marks them read, and
   reloads when a message of this chat arrives while it is on screen. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageListLayout extends RelativeLayout {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EaseMessageAdapter messageAdapter;
    private String conversationId;
    private int chatType;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.conversationId() != null && message.conversationId().equals(conversationId)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            refreshToLatest();
                        }
                    });
                    return;
                }
            }
        }
    };

    public EaseChatMessageListLayout(Context context) {
        this(context, null);
    }

    public EaseChatMessageListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatMessageListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new EaseMessageAdapter();
        recyclerView.setAdapter(messageAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getChatType() {
        return chatType;
    }

    public RecyclerView getListView() {
        return recyclerView;
    }

    public EaseMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public void setMessageListItemClickListener(MessageListItemClickListener listener) {
        messageAdapter.setListItemClickListener(listener);
    }

    public EMConversation getCurrentConversation() {
        return EMClient.getInstance().chatManager().getConversation(conversationId);
    }

    /** Shows the conversation's messages again and marks them read. */
    public void refreshMessages() {
        // Each refresh shows every message the conversation currently holds, with no paging and no
        // pull to load older ones. The kit's list instead loads messages a page at a time through
        // its presenter and fetches older pages on a swipe refresh.
        EMConversation conversation = getCurrentConversation();
        List<EMMessage> messages = new ArrayList<>();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages = conversation.getAllMessages();
        }
        messageAdapter.setData(messages);
    }

    /** Shows the messages again and scrolls to the newest. */
    public void refreshToLatest() {
        refreshMessages();
        if (messageAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refreshToLatest();
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }
}
