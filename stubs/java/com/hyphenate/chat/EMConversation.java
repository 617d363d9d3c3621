/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): one user's conversation with a
   peer, held in the in-process store. Unread counts are counted from the messages' unread flags. */
package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk
    }

    public enum EMSearchDirection {
        UP, DOWN
    }

    public enum EMMessageSearchScope {
        CONTENT, ATTRIBUTES, ALL
    }

    private final String owner;
    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String owner, String conversationId, EMConversationType type) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.type = type == null ? EMConversationType.Chat : type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public int getUnreadMsgCount() {
        synchronized (EMChatStore.LOCK) {
            int count = 0;
            for (EMMessage message : messages) {
                if (message.isUnread()) {
                    count++;
                }
            }
            return count;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (EMChatStore.LOCK) {
            for (EMMessage message : messages) {
                message.setUnread(false);
            }
        }
    }

    public void markMessageAsRead(String msgId) {
        synchronized (EMChatStore.LOCK) {
            EMMessage message = findMessage(msgId);
            if (message != null) {
                message.setUnread(false);
            }
        }
    }

    public int getAllMsgCount() {
        synchronized (EMChatStore.LOCK) {
            return messages.size();
        }
    }

    /** All messages, oldest first. */
    public List<EMMessage> getAllMessages() {
        // The real SDK's getAllMessages gives only the messages already loaded into the
        // conversation's memory cache, while this stub returns a copy of every message stored for
        // the conversation.
        synchronized (EMChatStore.LOCK) {
            return new ArrayList<>(messages);
        }
    }

    public EMMessage getLastMessage() {
        synchronized (EMChatStore.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public EMMessage getMessage(String msgId, boolean markAsRead) {
        synchronized (EMChatStore.LOCK) {
            EMMessage message = findMessage(msgId);
            if (message != null && markAsRead) {
                message.setUnread(false);
            }
            return message;
        }
    }

    /**
     * Up to pageSize messages older than startMsgId, oldest first. An empty or unknown startMsgId
     * starts from the newest message.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        // In the real SDK the loaded page is also added to the conversation's memory cache, so
        // later getAllMessages calls include it; this stub only returns a copy and leaves the
        // conversation unchanged.
        synchronized (EMChatStore.LOCK) {
            int end = messages.size();
            if (!TextUtils.isEmpty(startMsgId)) {
                for (int i = 0; i < messages.size(); i++) {
                    if (startMsgId.equals(messages.get(i).getMsgId())) {
                        end = i;
                        break;
                    }
                }
            }
            int start = Math.max(0, end - Math.max(pageSize, 0));
            return new ArrayList<>(messages.subList(start, end));
        }
    }

    /** Stores the message in this conversation only; nothing is delivered. */
    public boolean insertMessage(EMMessage message) {
        if (message == null) {
            return false;
        }
        synchronized (EMChatStore.LOCK) {
            message.owner = owner;
            add(message);
            return true;
        }
    }

    public boolean updateMessage(EMMessage message) {
        synchronized (EMChatStore.LOCK) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                    messages.set(i, message);
                    return true;
                }
            }
            return false;
        }
    }

    public void removeMessage(String msgId) {
        synchronized (EMChatStore.LOCK) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(msgId)) {
                    messages.remove(i);
                    return;
                }
            }
        }
    }

    public void clearAllMessages() {
        synchronized (EMChatStore.LOCK) {
            messages.clear();
        }
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    /** Keeps the list ordered by time; a message already held is not added twice. */
    void add(EMMessage message) {
        if (findMessage(message.getMsgId()) != null) {
            return;
        }
        int index = messages.size();
        while (index > 0 && messages.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        messages.add(index, message);
    }

    EMMessage findMessage(String msgId) {
        if (msgId == null) {
            return null;
        }
        for (EMMessage message : messages) {
            if (msgId.equals(message.getMsgId())) {
                return message;
            }
        }
        return null;
    }

    List<EMMessage> messagesUnsafe() {
        return Collections.unmodifiableList(messages);
    }
}
