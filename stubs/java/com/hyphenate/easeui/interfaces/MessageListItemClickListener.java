/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.interfaces): what a chat row reports when its
   parts are clicked. onCustomResendClick is the app kit's addition for the resend mark of a
   message that was kept back. */
package com.hyphenate.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {

    /** Returns true when the click was handled and the row should do nothing more. */
    default boolean onBubbleClick(EMMessage message) {
        return false;
    }

    default boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    default void onUserAvatarClick(String username) {
    }

    default void onUserAvatarLongClick(String username) {
    }

    /** Returns true when the resend was handled. */
    default boolean onResendClick(EMMessage message) {
        return false;
    }

    default void onCustomResendClick(EMMessage message) {
    }

    default void onMessageCreate(EMMessage message) {
    }

    default void onMessageSuccess(EMMessage message) {
    }

    default void onMessageError(EMMessage message, int code, String error) {
    }

    default void onMessageInProgress(EMMessage message, int progress) {
    }
}
