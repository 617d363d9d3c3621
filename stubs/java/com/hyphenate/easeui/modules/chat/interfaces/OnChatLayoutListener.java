/* Stand-in for the EaseIM UI kit as the app customised it (com.hyphenate.easeui.modules.chat.
   interfaces): what the chat layout reports to its screen. onSendMessage, onOpenVoiceMode,
   onOpenPhotoClick and onCustomResendClick are the app kit's hooks: with a listener set, the send,
   voice and picture buttons and the resend mark of a kept-back message ask the screen, which then
   calls the layout's send methods itself. */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface OnChatLayoutListener {

    /** Returns true when the click was handled. */
    boolean onBubbleClick(EMMessage message);

    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username);

    void onUserAvatarLongClick(String username);

    void onChatExtendMenuItemClick(View view, int itemId);

    void onTextChanged(CharSequence s, int start, int before, int count);

    default void onChatSuccess(EMMessage message) {
    }

    void onChatError(int code, String errorMsg);

    default void onOtherTyping(String action) {
    }

    void onSendMessage(String content);

    void onOpenVoiceMode();

    void onOpenPhotoClick();

    void onCustomResendClick(EMMessage message);
}
