/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.widget.chatrow): the base of a chat message
   row. A subclass inflates its layout into the row (onInflateView), finds its views
   (onFindViewById) and fills them (onSetUpView); the base fills the common parts it finds in that
   layout by id name: timestamp, iv_userhead, bubble, tv_userid, progress_bar, msg_status, tv_ack,
   tv_delivered, percentage; a row built in code sets those fields itself. */
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.Date;
import java.util.List;

public abstract class EaseChatRow extends LinearLayout {

    /** What the row's view holder does for clicks the listener leaves. */
    public interface EaseChatRowActionCallback {
        void onResendClick(EMMessage message);

        void onBubbleClick(EMMessage message);

        void onDetachedFromWindow();
    }

    protected static final String TAG = EaseChatRow.class.getSimpleName();

    protected LayoutInflater inflater;
    protected Context context;
    protected Activity activity;
    protected EMMessage message;
    protected int position;
    protected boolean isSender;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected TextView percentageView;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;
    protected TextView deliveredView;

    protected MessageListItemClickListener itemClickListener;
    protected EaseChatRowActionCallback itemActionCallback;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        this.isSender = isSender;
        this.inflater = LayoutInflater.from(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        onInflateView();
        timeStampView = findByName("timestamp", TextView.class);
        userAvatarView = findByName("iv_userhead", ImageView.class);
        bubbleLayout = findByName("bubble", View.class);
        usernickView = findByName("tv_userid", TextView.class);
        progressBar = findByName("progress_bar", ProgressBar.class);
        statusView = findByName("msg_status", ImageView.class);
        ackedView = findByName("tv_ack", TextView.class);
        deliveredView = findByName("tv_delivered", TextView.class);
        percentageView = findByName("percentage", TextView.class);
        onFindViewById();
    }

    private <T extends View> T findByName(String idName, Class<T> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        View view = findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    public boolean isSender() {
        return isSender;
    }

    /** Binds the row to a message; called again whenever the row shows another message. */
    public void setUpView(EMMessage message, int position, MessageListItemClickListener itemClickListener,
            EaseChatRowActionCallback itemActionCallback) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.itemActionCallback = itemActionCallback;
        setUpBaseView();
        onSetUpView();
        setClickListener();
        onViewUpdate(message);
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            EMMessage previous = previousMessage();
            if (previous != null && EaseDateUtils.isCloseEnough(message.getMsgTime(), previous.getMsgTime())) {
                timeStampView.setVisibility(GONE);
            } else {
                timeStampView.setText(EaseDateUtils.getTimestampString(getContext(), new Date(message.getMsgTime())));
                timeStampView.setVisibility(VISIBLE);
            }
        }
        String username = isSender ? EMClient.getInstance().getCurrentUser() : message.getFrom();
        EaseUserUtils.setUserAvatar(getContext(), username, userAvatarView);
        if (usernickView != null) {
            EaseUserUtils.setUserNick(username, usernickView);
        }
        if (ackedView != null) {
            ackedView.setVisibility(isSender && message.isAcked() ? VISIBLE : INVISIBLE);
        }
        if (deliveredView != null) {
            deliveredView.setVisibility(isSender && message.isDelivered() && !message.isAcked() ? VISIBLE : INVISIBLE);
        }
    }

    /** The message before this one in its conversation, or null for the first one. */
    private EMMessage previousMessage() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
        if (conversation == null) {
            return null;
        }
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = 1; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                return messages.get(i - 1);
            }
        }
        return null;
    }

    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && itemClickListener.onBubbleClick(message)) {
                        return;
                    }
                    if (itemActionCallback != null) {
                        itemActionCallback.onBubbleClick(message);
                    }
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemClickListener != null && itemClickListener.onBubbleLongClick(v, message);
                }
            });
        }
        if (statusView != null) {
            statusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && itemClickListener.onResendClick(message)) {
                        return;
                    }
                    if (itemActionCallback != null) {
                        itemActionCallback.onResendClick(message);
                    }
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(isSender ? EMClient.getInstance().getCurrentUser() : message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(isSender ? EMClient.getInstance().getCurrentUser() : message.getFrom());
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** Shows the message's sending state. */
    protected void onViewUpdate(EMMessage msg) {
        if (msg == null || msg.status() == null) {
            return;
        }
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
            default:
                break;
        }
    }

    protected void onMessageCreate() {
        setStatusViews(VISIBLE, GONE);
    }

    protected void onMessageSuccess() {
        setStatusViews(GONE, GONE);
    }

    protected void onMessageError() {
        setStatusViews(GONE, VISIBLE);
    }

    protected void onMessageInProgress() {
        setStatusViews(VISIBLE, GONE);
    }

    private void setStatusViews(int progressVisibility, int statusVisibility) {
        if (progressBar != null) {
            progressBar.setVisibility(progressVisibility);
        }
        if (statusView != null) {
            statusView.setVisibility(statusVisibility);
        }
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();
}
