package com.belteto.commonlibs.event;

/**
 * Posted on EventBus after a login or register stores the user; Main and the Mine tab reload.
 */
public class LoginEvent {
}
