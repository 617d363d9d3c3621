/* Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat): sends, stores and finds
   messages in the in-process store. A message sent from A to B is kept in A's conversation with B
   and, as a received unread copy, in B's conversation with A; when B is the user logged in here,
   the message listeners are told (so a message from another user reaches the logged-in user when
   it is sent with setFrom(that user)). Listeners and callbacks run on the caller's thread. */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private static String currentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    /**
     * Delivers the message at once. The sender is the message's from (the user logged in when it
     * was made); the receiver is its to.
     */
    public void sendMessage(EMMessage message) {
        // The SDK sends in the background and returns before the status callback fires on its own
        // thread. Here the store is updated and the callback and listeners have already run when
        // this returns, so code after the call already sees SUCCESS or FAIL.
        if (message == null) {
            return;
        }
        EMCallBack callback = message.getMessageStatusCallback();
        String from = message.getFrom();
        if (TextUtils.isEmpty(from)) {
            from = currentUser();
            message.setFrom(from);
        }
        String to = message.getTo();
        if (TextUtils.isEmpty(from)) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            }
            return;
        }
        if (TextUtils.isEmpty(to) || message.getBody() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.MESSAGE_INVALID, "message has no receiver or body");
            }
            return;
        }
        EMMessage received = null;
        synchronized (EMChatStore.LOCK) {
            message.setStatus(EMMessage.Status.INPROGRESS);
            message.setDirection(EMMessage.Direct.SEND);
            message.setUnread(false);
            message.owner = from;
            EMConversation.EMConversationType type = EMChatStore.typeOf(message.getChatType());
            EMChatStore.obtain(from, to, type).add(message);
            if (message.getChatType() == EMMessage.ChatType.Chat && !from.equals(to)) {
                EMMessage copy = message.copyForReceiver();
                EMChatStore.obtain(to, from, type).add(copy);
                message.setDelivered(true);
                if (to.equals(currentUser())) {
                    received = copy;
                }
            }
            message.setStatus(EMMessage.Status.SUCCESS);
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (received != null) {
            List<EMMessage> list = Collections.singletonList(received);
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageReceived(list);
            }
        }
    }

    /** Stores the message in the current user's conversation without delivering it. */
    public void saveMessage(EMMessage message) {
        String owner = currentUser();
        if (message == null || owner == null || message.conversationId() == null) {
            return;
        }
        EMChatStore.obtain(owner, message.conversationId(), EMChatStore.typeOf(message.getChatType()))
                .insertMessage(message);
    }

    /** The current user's conversation with this id, or null if there is none. */
    public EMConversation getConversation(String id) {
        return EMChatStore.find(currentUser(), id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String owner = currentUser();
        if (owner == null || id == null) {
            return null;
        }
        return createIfNotExists ? EMChatStore.obtain(owner, id, type) : EMChatStore.find(owner, id);
    }

    /** The current user's conversations that hold at least one message. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new LinkedHashMap<>();
        String owner = currentUser();
        if (owner == null) {
            return result;
        }
        synchronized (EMChatStore.LOCK) {
            for (Map.Entry<String, EMConversation> entry : EMChatStore.conversationsOf(owner).entrySet()) {
                if (entry.getValue().getAllMsgCount() > 0) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    /** Everything is in memory already. */
    public void loadAllConversations() {
    }

    /** The store is the server here, so this answers the local conversations. */
    public void asyncFetchConversationsFromServer(EMValueCallBack<Map<String, EMConversation>> callback) {
        if (callback == null) {
            return;
        }
        if (currentUser() == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        callback.onSuccess(getAllConversations());
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        String owner = currentUser();
        if (owner == null || username == null) {
            return false;
        }
        // deleteMessages is not read, so the same removal runs whichever value is passed, whereas
        // the SDK keeps the locally stored messages when it is false.
        return EMChatStore.remove(owner, username);
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public EMMessage getMessage(String messageId) {
        String owner = currentUser();
        if (owner == null) {
            return null;
        }
        synchronized (EMChatStore.LOCK) {
            for (EMConversation conversation : EMChatStore.conversationsOf(owner).values()) {
                EMMessage message = conversation.findMessage(messageId);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Marks the current user's copy and the sender's copy of the message as read-acknowledged. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        String owner = currentUser();
        if (owner == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        synchronized (EMChatStore.LOCK) {
            EMConversation own = EMChatStore.find(owner, to);
            EMMessage message = own == null ? null : own.findMessage(messageId);
            if (message == null) {
                throw new HyphenateException(EMError.MESSAGE_INVALID, "message " + messageId + " not found");
            }
            message.setAcked(true);
            // The SDK sends a read receipt that reaches the sender's listeners through
            // onMessageRead. Here the sender's stored copy is only marked acked, and no listener
            // is told.
            EMConversation senderSide = EMChatStore.find(to, owner);
            EMMessage original = senderSide == null ? null : senderSide.findMessage(messageId);
            if (original != null) {
                original.setAcked(true);
            }
        }
    }

    public void setVoiceMessageListened(EMMessage message) {
        if (message != null) {
            message.setListened(true);
        }
    }

    /** Files are local, so the download has already succeeded. */
    public void downloadAttachment(EMMessage message) {
        if (message == null) {
            return;
        }
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).setDownloadStatus(EMFileMessageBody.EMDownloadStatus.SUCCESSED);
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void downloadThumbnail(EMMessage message) {
        if (message == null) {
            return;
        }
        if (message.getBody() instanceof EMImageMessageBody) {
            ((EMImageMessageBody) message.getBody()).setThumbnailDownloadStatus(EMFileMessageBody.EMDownloadStatus.SUCCESSED);
        } else if (message.getBody() instanceof EMVideoMessageBody) {
            ((EMVideoMessageBody) message.getBody()).setThumbnailDownloadStatus(EMFileMessageBody.EMDownloadStatus.SUCCESSED);
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Searches the current user's messages for the keywords in text bodies (CONTENT), in
     * attribute values (ATTRIBUTES) or both (ALL). UP finds messages at or before timeStamp
     * (-1 or 0 meaning now), newest first, DOWN those after it, oldest first; from limits the
     * sender when it is not empty.
     */
    public List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
            EMConversation.EMSearchDirection direction, EMConversation.EMMessageSearchScope scope) {
        List<EMMessage> found = new ArrayList<>();
        String owner = currentUser();
        if (owner == null || keywords == null) {
            return found;
        }
        boolean up = direction != EMConversation.EMSearchDirection.DOWN;
        long limit = timeStamp <= 0 ? Long.MAX_VALUE : timeStamp;
        synchronized (EMChatStore.LOCK) {
            for (EMConversation conversation : EMChatStore.conversationsOf(owner).values()) {
                for (EMMessage message : conversation.messagesUnsafe()) {
                    if (!TextUtils.isEmpty(from) && !from.equals(message.getFrom())) {
                        continue;
                    }
                    if (up ? message.getMsgTime() > limit : timeStamp > 0 && message.getMsgTime() <= timeStamp) {
                        continue;
                    }
                    if (matches(message, keywords, scope)) {
                        found.add(message);
                    }
                }
            }
        }
        Collections.sort(found, new Comparator<EMMessage>() {
            @Override
            public int compare(EMMessage first, EMMessage second) {
                return up ? Long.compare(second.getMsgTime(), first.getMsgTime())
                        : Long.compare(first.getMsgTime(), second.getMsgTime());
            }
        });
        if (maxCount > 0 && found.size() > maxCount) {
            return new ArrayList<>(found.subList(0, maxCount));
        }
        return found;
    }

    private static boolean matches(EMMessage message, String keywords, EMConversation.EMMessageSearchScope scope) {
        boolean content = scope != EMConversation.EMMessageSearchScope.ATTRIBUTES;
        boolean attributes = scope != EMConversation.EMMessageSearchScope.CONTENT;
        if (content && message.getBody() instanceof EMTextMessageBody) {
            String text = ((EMTextMessageBody) message.getBody()).getMessage();
            if (text != null && text.contains(keywords)) {
                return true;
            }
        }
        if (attributes) {
            for (Object value : message.ext().values()) {
                if (value instanceof String && ((String) value).contains(keywords)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
