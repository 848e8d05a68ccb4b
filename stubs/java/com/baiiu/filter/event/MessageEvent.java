/* Stand-in for DropDownMenu (com.baiiu.filter, the app's modified fork), not served: the EventBus event DropDownMenu
   posts when a switch title (DropMenuBean istext false) is picked; the message is that title's type. */
package com.baiiu.filter.event;

public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
