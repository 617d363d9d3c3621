/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate): listener of incoming messages. The
   in-process chat calls onMessageReceived when a message reaches the user logged in here. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }
}
