/* Stand-in for the EaseIM UI kit (com.hyphenate.easeui.manager): group "ding" messages, whose readers
   are counted. The app has no group chats; a message is a ding message when its attribute
   "EMConversationDingMessage" is true. */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public class EaseDingMessageHelper {

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    private static final String KEY_DING_MESSAGE = "EMConversationDingMessage";
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public boolean isDingMessage(EMMessage message) {
        return message != null && message.getChatType() == EMMessage.ChatType.GroupChat
                && message.getBooleanAttribute(KEY_DING_MESSAGE, false);
    }
}
