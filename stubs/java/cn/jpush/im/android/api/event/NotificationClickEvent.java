// Stand-in for JMessage's NotificationClickEvent (in-process IM, see JMessageClient): the device's
// notification for a message was tapped (raised by JMessageClient.notificationTapped).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
