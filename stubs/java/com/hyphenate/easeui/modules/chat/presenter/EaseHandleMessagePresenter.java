/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat.presenter): makes and sends the
   messages of one chat (chat type 1 one-to-one, 2 group, 3 room) through the chat client and tells
   the chat layout how they went. */
package com.hyphenate.easeui.modules.chat.presenter;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class EaseHandleMessagePresenter {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    private IHandleMessageView view;
    private int chatType = CHATTYPE_SINGLE;
    private String toChatUsername;

    public void attachView(IHandleMessageView view) {
        this.view = view;
    }

    public void setupWithToUser(int chatType, String toChatUsername) {
        this.chatType = chatType;
        this.toChatUsername = toChatUsername;
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTextSendMessage(content, toChatUsername));
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(EMMessage.createImageSendMessage(imageUri, false, toChatUsername));
    }

    public void sendVideoMessage(Uri videoUri, int videoLength) {
        // The thumbnail path is left empty in this stub. The kit writes a frame of the video to a
        // file and passes that file's path here.
        sendMessage(EMMessage.createVideoSendMessage(videoUri, "", videoLength, toChatUsername));
    }

    public void sendVoiceMessage(Uri voiceUri, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(voiceUri, length, toChatUsername));
    }

    public void sendMessage(final EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        } else {
            message.setChatType(EMMessage.ChatType.Chat);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onPresenterMessageSuccess(message);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (view != null) {
                    view.onPresenterMessageError(message, code, error);
                }
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        if (view != null) {
            view.sendMessageFinish(message);
        }
    }

    public void deleteMessage(EMMessage message) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null && message != null) {
            conversation.removeMessage(message.getMsgId());
        }
        if (view != null) {
            view.deleteLocalMessageSuccess(message);
        }
    }
}
