// Part of the JMessage stand-in (in-process IM, see JMessageClient); not a class of the real SDK.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;

/**
 * The accounts, conversations and event receivers of this device, kept in memory, and the work
 * behind JMessageClient. Callbacks are posted to the main thread, events as raise says. The
 * platform's service account (the operator's, signed in elsewhere) is there from the start.
 */
public final class ImStore {
    public static final int OK = 0;
    public static final int ERROR_INVALID_PARAMETER = 871102;
    public static final int ERROR_NOT_LOGGED_IN = 871300;
    public static final int ERROR_ALREADY_SENT = 871311;
    public static final int ERROR_USER_NOT_EXIST = 898002;
    public static final int ERROR_USER_EXISTS = 898001;
    public static final int ERROR_WRONG_PASSWORD = 801004;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    /** Owner user name to (other user name to conversation). */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static String me;
    private static String appKey = "";
    private static int nextMessageId = 1;

    static {
        addServiceAccount();
    }

    private ImStore() {
    }

    /** "test12", the account the app names for the platform's service (Constant.JIGUANG_kefu). */
    private static void addServiceAccount() {
        // A random password means nobody on this device can log in as the service account, so its
        // messages arrive only through sendFromOtherDevice.
        passwords.put("test12", UUID.randomUUID().toString());
        UserInfo service = new UserInfo("test12", appKey);
        service.setNickname("平台客服");
        users.put("test12", service);
    }

    public static String messageFor(int code) {
        switch (code) {
            case OK:
                return "Success";
            case ERROR_INVALID_PARAMETER:
                return "invalid parameter";
            case ERROR_NOT_LOGGED_IN:
                return "not logged in";
            case ERROR_ALREADY_SENT:
                return "message already sent";
            case ERROR_USER_NOT_EXIST:
                return "user not exist";
            case ERROR_USER_EXISTS:
                return "user exist";
            case ERROR_WRONG_PASSWORD:
                return "invalid password";
            default:
                return "error " + code;
        }
    }

    public static synchronized void setAppKey(String key) {
        appKey = key == null ? "" : key;
    }

    public static synchronized String appKey() {
        return appKey;
    }

    public static synchronized int register(String userName, String password) {
        if (isEmpty(userName) || isEmpty(password)) {
            return ERROR_INVALID_PARAMETER;
        }
        if (users.containsKey(userName)) {
            return ERROR_USER_EXISTS;
        }
        passwords.put(userName, password);
        users.put(userName, new UserInfo(userName, appKey));
        return OK;
    }

    public static int login(String userName, String password) {
        List<Object> events = new ArrayList<>();
        synchronized (ImStore.class) {
            if (isEmpty(userName) || isEmpty(password)) {
                return ERROR_INVALID_PARAMETER;
            }
            if (!users.containsKey(userName)) {
                return ERROR_USER_NOT_EXIST;
            }
            if (!password.equals(passwords.get(userName))) {
                return ERROR_WRONG_PASSWORD;
            }
            me = userName;
            for (Conversation conversation : conversationsOf(userName).values()) {
                if (!conversation.offline.isEmpty()) {
                    conversation.offline.clear();
                    events.add(new OfflineMessageEvent(conversation));
                }
            }
        }
        for (Object event : events) {
            raise(event);
        }
        return OK;
    }

    public static synchronized void logout() {
        me = null;
    }

    /** A copy of the logged-in user's info, or null when nobody is logged in. */
    public static synchronized UserInfo myInfo() {
        return me == null ? null : users.get(me).copy(appKey);
    }

    public static synchronized int updateMyInfo(UserInfo.Field field, UserInfo info) {
        if (me == null) {
            return ERROR_NOT_LOGGED_IN;
        }
        if (field == null || info == null) {
            return ERROR_INVALID_PARAMETER;
        }
        users.get(me).take(field, info);
        return OK;
    }

    /** A copy of the user's info, or null when there is no such account. */
    public static synchronized UserInfo userInfoOf(String userName) {
        UserInfo info = users.get(userName);
        return info == null ? null : info.copy(appKey);
    }

    /** The logged-in user's conversations, latest message first; null when nobody is logged in. */
    public static synchronized List<Conversation> conversationList() {
        if (me == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(conversationsOf(me).values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.lastMsgDate, a.lastMsgDate);
            }
        });
        return list;
    }

    /** The logged-in user's conversation with userName (made if create), or null. */
    public static synchronized Conversation conversationWith(String userName, boolean create) {
        if (me == null || !users.containsKey(userName)) {
            return null;
        }
        Conversation conversation = conversationsOf(me).get(userName);
        if (conversation == null && create) {
            conversation = conversation(me, userName);
        }
        return conversation;
    }

    static synchronized Message newMessage(String owner, String targetId, String fromName, TextContent content) {
        return new Message(nextMessageId++, owner, targetId, fromName, content, System.currentTimeMillis());
    }

    /** Sends a message made by Conversation.createSendTextMessage; the result goes to its callback. */
    public static int send(Message message) {
        int code;
        Object event = null;
        synchronized (ImStore.class) {
            if (message.sent) {
                code = ERROR_ALREADY_SENT;
            } else if (me == null || !me.equals(message.owner)) {
                code = ERROR_NOT_LOGGED_IN;
            } else if (!users.containsKey(message.targetId)) {
                code = ERROR_USER_NOT_EXIST;
            } else {
                code = OK;
                event = deliver(message);
            }
        }
        if (message.sendCallback != null) {
            final int result = code;
            final Message sent = message;
            post(new Runnable() {
                @Override
                public void run() {
                    sent.sendCallback.gotResult(result, messageFor(result));
                }
            });
        }
        if (event != null) {
            raise(event);
        }
        return code;
    }

    /** A text sent by fromUserName to toUserName from another device. */
    public static int sendFromOtherDevice(String fromUserName, String toUserName, String text) {
        Object event;
        synchronized (ImStore.class) {
            if (!users.containsKey(fromUserName) || !users.containsKey(toUserName)) {
                return ERROR_USER_NOT_EXIST;
            }
            if (text == null) {
                return ERROR_INVALID_PARAMETER;
            }
            event = deliver(newMessage(fromUserName, toUserName, fromUserName, new TextContent(text)));
        }
        if (event != null) {
            raise(event);
        }
        return OK;
    }

    /**
     * Puts the message in the sender's conversation and a copy in the receiver's. Returns the
     * MessageEvent to raise when the receiver is the logged-in user, else null.
     */
    private static Object deliver(Message message) {
        String from = message.fromName;
        String to = message.targetId;
        message.sent = true;
        Conversation senderSide = conversation(from, to);
        senderSide.messages.add(message);
        senderSide.lastMsgDate = message.createTime;
        if (from.equals(to)) {
            return null;
        }
        Message copy = new Message(nextMessageId++, to, from, from, message.content, message.createTime);
        copy.sent = true;
        Conversation receiverSide = conversation(to, from);
        receiverSide.messages.add(copy);
        receiverSide.lastMsgDate = copy.createTime;
        receiverSide.unread++;
        if (to.equals(me)) {
            return new MessageEvent(copy);
        }
        receiverSide.offline.add(copy);
        return null;
    }

    private static Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        return map;
    }

    private static Conversation conversation(String owner, String target) {
        Map<String, Conversation> map = conversationsOf(owner);
        Conversation conversation = map.get(target);
        if (conversation == null) {
            conversation = new Conversation(owner, target, System.currentTimeMillis());
            map.put(target, conversation);
        }
        return conversation;
    }

    public static synchronized void addReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void removeReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * As the library delivers events: on each registered receiver, a public onEventMainThread
     * method taking this kind of event runs on the main thread, and a public onEvent method runs on
     * the library's own thread (here a worker that raise waits for; what it throws is thrown on).
     */
    public static void raise(final Object event) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Object> targets;
                synchronized (ImStore.class) {
                    targets = new ArrayList<>(receivers);
                }
                for (Object receiver : targets) {
                    Method method = eventMethod(receiver.getClass(), "onEventMainThread", event.getClass());
                    if (method != null) {
                        invoke(method, receiver, event);
                    }
                    method = eventMethod(receiver.getClass(), "onEvent", event.getClass());
                    if (method != null) {
                        invokeOffMainThread(method, receiver, event);
                    }
                }
            }
        });
    }

    private static Method eventMethod(Class<?> receiverClass, String name, Class<?> eventClass) {
        for (Method method : receiverClass.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (name.equals(method.getName()) && params.length == 1 && params[0].isAssignableFrom(eventClass)) {
                return method;
            }
        }
        return null;
    }

    private static void invokeOffMainThread(final Method method, final Object receiver, final Object event) {
        final RuntimeException[] thrown = new RuntimeException[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    invoke(method, receiver, event);
                } catch (RuntimeException e) {
                    thrown[0] = e;
                }
            }
        }, "jmessage-event");
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /** Forgets every account (but the platform's service), conversation, receiver and the login. */
    public static synchronized void reset() {
        passwords.clear();
        users.clear();
        conversations.clear();
        receivers.clear();
        me = null;
        nextMessageId = 1;
        addServiceAccount();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
