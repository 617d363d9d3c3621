/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): the in-process store that
   replaces the SDK's local database and the chat server. It keeps every user's conversations in
   one place, keyed by user, so a message sent by A to B is found in B's conversation with A
   whichever user is logged in later. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class EMChatStore {

    static final Object LOCK = new Object();

    /** user -> (conversation id -> conversation), in the order conversations were made. */
    private static final Map<String, Map<String, EMConversation>> CONVERSATIONS = new HashMap<>();

    /** user -> chat profile set through the user info manager. */
    private static final Map<String, EMUserInfo> USER_INFOS = new HashMap<>();

    private EMChatStore() {
    }

    static void clear() {
        synchronized (LOCK) {
            CONVERSATIONS.clear();
            USER_INFOS.clear();
        }
    }

    static Map<String, EMConversation> conversationsOf(String owner) {
        synchronized (LOCK) {
            Map<String, EMConversation> map = CONVERSATIONS.get(owner);
            if (map == null) {
                map = new LinkedHashMap<>();
                CONVERSATIONS.put(owner, map);
            }
            return map;
        }
    }

    static EMConversation find(String owner, String conversationId) {
        if (owner == null || conversationId == null) {
            return null;
        }
        synchronized (LOCK) {
            return conversationsOf(owner).get(conversationId);
        }
    }

    static EMConversation obtain(String owner, String conversationId, EMConversation.EMConversationType type) {
        synchronized (LOCK) {
            Map<String, EMConversation> map = conversationsOf(owner);
            EMConversation conversation = map.get(conversationId);
            if (conversation == null) {
                conversation = new EMConversation(owner, conversationId, type);
                map.put(conversationId, conversation);
            }
            return conversation;
        }
    }

    static boolean remove(String owner, String conversationId) {
        synchronized (LOCK) {
            return conversationsOf(owner).remove(conversationId) != null;
        }
    }

    static EMMessage findMessage(String owner, String msgId) {
        if (msgId == null) {
            return null;
        }
        synchronized (LOCK) {
            List<String> owners = new ArrayList<>();
            if (owner != null) {
                owners.add(owner);
            }
            owners.addAll(CONVERSATIONS.keySet());
            for (String user : owners) {
                for (EMConversation conversation : conversationsOf(user).values()) {
                    EMMessage message = conversation.findMessage(msgId);
                    if (message != null) {
                        return message;
                    }
                }
            }
            return null;
        }
    }

    static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    static void putUserInfo(String userId, EMUserInfo info) {
        synchronized (LOCK) {
            USER_INFOS.put(userId, info);
        }
    }

    static EMUserInfo getUserInfo(String userId) {
        synchronized (LOCK) {
            return USER_INFOS.get(userId);
        }
    }
}
