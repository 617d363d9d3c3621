/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.modules.chat.interfaces): what the chat input
   reports: typing, send, emoji, press-to-talk and "more" panel clicks. */
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface ChatInputMenuListener {

    default void onTyping(CharSequence s, int start, int before, int count) {
    }

    void onSendMessage(String content);

    default void onExpressionClicked(Object emojiconInfo) {
    }

    boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

    void onChatExtendMenuItemClick(int itemId, View view);

    default void onToggleVoiceBtnClicked() {
    }

    /** The app kit's picture button. */
    default void onPhotoBtnClicked() {
    }
}
