/* Stand-in for the EaseIM UI kit as the app customised it (com.hyphenate.easeui.modules.chat): a chat
   screen's body, built in code: the message list over the input area, with the press-to-talk
   overlay. It sends through its presenter; with a listener set (OnChatLayoutListener), the send,
   voice and picture buttons and custom resend marks go to the listener, which calls the send
   methods here itself. */
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.presenter.EaseHandleMessagePresenter;
import com.hyphenate.easeui.modules.chat.presenter.IHandleMessageView;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

public class EaseChatLayout extends FrameLayout implements ChatInputMenuListener, IHandleMessageView,
        MessageListItemClickListener {

    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private final EaseVoiceRecorderView voiceRecorderView;
    private final EaseHandleMessagePresenter presenter = new EaseHandleMessagePresenter();
    private OnChatLayoutListener listener;
    private String conversationId;
    private int chatType = EaseHandleMessagePresenter.CHATTYPE_SINGLE;

    public EaseChatLayout(Context context) {
        this(context, null);
    }

    public EaseChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        messageListLayout = new EaseChatMessageListLayout(context);
        column.addView(messageListLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context);
        column.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        voiceRecorderView = new EaseVoiceRecorderView(context);
        LayoutParams overlay = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        overlay.gravity = android.view.Gravity.CENTER;
        addView(voiceRecorderView, overlay);

        inputMenu.setChatInputMenuListener(this);
        messageListLayout.setMessageListItemClickListener(this);
        presenter.attachView(this);
    }

    /** chatType: 1 one-to-one, 2 group, 3 chat room. */
    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
        presenter.setupWithToUser(chatType, conversationId);
        messageListLayout.init(conversationId, chatType);
    }

    public void loadDefaultData() {
        messageListLayout.refreshToLatest();
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public EaseHandleMessagePresenter getPresenter() {
        return presenter;
    }

    public void sendTextMessage(String content) {
        presenter.sendTextMessage(content);
    }

    public void sendImageMessage(Uri imageUri) {
        presenter.sendImageMessage(imageUri);
    }

    public void sendVideoMessage(Uri videoUri, int videoLength) {
        presenter.sendVideoMessage(videoUri, videoLength);
    }

    public void sendVoiceMessage(Uri voiceUri, int length) {
        presenter.sendVoiceMessage(voiceUri, length);
    }

    public void deleteMessage(EMMessage message) {
        presenter.deleteMessage(message);
    }

    // ChatInputMenuListener

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void onSendMessage(String content) {
        if (listener != null) {
            listener.onSendMessage(content);
        } else {
            sendTextMessage(content);
        }
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
            @Override
            public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                sendVoiceMessage(Uri.parse(voiceFilePath), voiceTimeLength);
            }
        });
    }

    @Override
    public void onChatExtendMenuItemClick(int itemId, View view) {
        if (listener != null) {
            listener.onChatExtendMenuItemClick(view, itemId);
        }
    }

    @Override
    public void onToggleVoiceBtnClicked() {
        if (listener != null) {
            listener.onOpenVoiceMode();
        } else {
            inputMenu.getPrimaryMenu().showVoiceStatus();
        }
    }

    @Override
    public void onPhotoBtnClicked() {
        if (listener != null) {
            listener.onOpenPhotoClick();
        }
    }

    // IHandleMessageView

    @Override
    public void sendMessageFinish(EMMessage message) {
        messageListLayout.refreshToLatest();
    }

    @Override
    public void onPresenterMessageSuccess(EMMessage message) {
        if (listener != null) {
            listener.onChatSuccess(message);
        }
    }

    @Override
    public void onPresenterMessageError(EMMessage message, int code, String error) {
        if (listener != null) {
            listener.onChatError(code, error);
        }
    }

    @Override
    public void deleteLocalMessageSuccess(EMMessage message) {
        messageListLayout.refreshMessages();
    }

    // MessageListItemClickListener

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return listener != null && listener.onBubbleClick(message);
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return listener != null && listener.onBubbleLongClick(v, message);
    }

    @Override
    public void onUserAvatarClick(String username) {
        if (listener != null) {
            listener.onUserAvatarClick(username);
        }
    }

    @Override
    public void onUserAvatarLongClick(String username) {
        if (listener != null) {
            listener.onUserAvatarLongClick(username);
        }
    }

    @Override
    public void onCustomResendClick(EMMessage message) {
        if (listener != null) {
            listener.onCustomResendClick(message);
        }
    }
}
