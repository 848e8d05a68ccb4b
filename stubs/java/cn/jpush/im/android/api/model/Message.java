// Stand-in for JMessage's Message (in-process IM, see JMessageClient).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

/**
 * A text message as kept in one user's conversation; getTargetID is the other party of that
 * conversation. Beyond the committed callers (getTargetID, getTargetType) it has what a text chat
 * screen needs: getId, getContent, getFromUser, getCreateTime and setOnSendCompleteCallback.
 */
public class Message {
    final int id;
    final String owner;
    final String targetId;
    final String fromName;
    final TextContent content;
    final long createTime;
    boolean sent;
    BasicCallback sendCallback;

    Message(int id, String owner, String targetId, String fromName, TextContent content, long createTime) {
        this.id = id;
        this.owner = owner;
        this.targetId = targetId;
        this.fromName = fromName;
        this.content = content;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public TextContent getContent() {
        return content;
    }

    /** The sender's current info. */
    public UserInfo getFromUser() {
        return ImStore.userInfoOf(fromName);
    }

    public String getTargetID() {
        return targetId;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Called on the main thread once JMessageClient.sendMessage has delivered (or refused) it. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCallback = callback;
    }
}
