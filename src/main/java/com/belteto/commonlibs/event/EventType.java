/*
 * Lists the event kinds; reordering the constants changes each one's ordinal() value.
 */
package com.belteto.commonlibs.event;

public enum EventType {
    createConversation,
    deleteConversation,
    draft,
    addFriend
}
