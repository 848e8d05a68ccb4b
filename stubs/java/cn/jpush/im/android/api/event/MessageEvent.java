// Stand-in for JMessage's MessageEvent (in-process IM, see JMessageClient): a message arrived for
// the logged-in user; delivered to registered receivers' onEvent(MessageEvent) on the main thread.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
