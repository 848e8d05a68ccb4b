// Stand-in for JMessage's Conversation (in-process IM, see JMessageClient).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

/**
 * One user's single conversation with another user and its text messages, oldest first. Beyond
 * the committed caller (getTargetId) it has what a conversation list and a text chat screen need:
 * createSingleConversation, getTitle, getTargetInfo, getTargetAppKey, getType, getAllMessage,
 * getLatestMessage, getLastMsgDate, getUnReadMsgCnt, resetUnreadCount and createSendTextMessage.
 */
public class Conversation {
    final String owner;
    final String targetId;
    final List<Message> messages = new ArrayList<>();
    final List<Message> offline = new ArrayList<>();
    int unread;
    long lastMsgDate;

    Conversation(String owner, String targetId, long created) {
        this.owner = owner;
        this.targetId = targetId;
        this.lastMsgDate = created;
    }

    /**
     * The logged-in user's conversation with userName, made if new. Null when nobody is logged in or
     * userName is not a registered account.
     */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return ImStore.conversationWith(userName, true);
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return ImStore.appKey();
    }

    /** The other user's nickname, or the user name when it has none. */
    public String getTitle() {
        UserInfo info = getTargetInfo();
        if (info == null || info.getNickname() == null || info.getNickname().length() == 0) {
            return targetId;
        }
        return info.getNickname();
    }

    public UserInfo getTargetInfo() {
        return ImStore.userInfoOf(targetId);
    }

    public ConversationType getType() {
        return ConversationType.single;
    }

    public List<Message> getAllMessage() {
        synchronized (ImStore.class) {
            return new ArrayList<>(messages);
        }
    }

    public Message getLatestMessage() {
        synchronized (ImStore.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public long getLastMsgDate() {
        synchronized (ImStore.class) {
            return lastMsgDate;
        }
    }

    public int getUnReadMsgCnt() {
        synchronized (ImStore.class) {
            return unread;
        }
    }

    public boolean resetUnreadCount() {
        synchronized (ImStore.class) {
            unread = 0;
            return true;
        }
    }

    /** A message to the other user; JMessageClient.sendMessage sends it. */
    public Message createSendTextMessage(String text) {
        return ImStore.newMessage(owner, targetId, owner, new TextContent(text));
    }
}
