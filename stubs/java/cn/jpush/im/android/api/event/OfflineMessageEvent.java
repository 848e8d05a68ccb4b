// Stand-in for JMessage's OfflineMessageEvent (in-process IM, see JMessageClient): raised at login,
// once per conversation that got messages while its user was not logged in on this device.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

public class OfflineMessageEvent {
    private final Conversation conversation;

    public OfflineMessageEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}
