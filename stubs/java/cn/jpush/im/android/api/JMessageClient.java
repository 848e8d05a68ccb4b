// Stand-in for JMessage's JMessageClient, a working replacement: an in-process IM for this device.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Data is kept in memory (see model.ImStore). Accounts register with a password (an existing
 * name gives a non-zero code); login checks it; one user is logged in at a time. A text sent from
 * user A to user B lands in A's conversation with B and in B's conversation with A (unread count
 * up). If B is the logged-in user, receivers registered with registerEventReceiver get a
 * MessageEvent; otherwise B gets an OfflineMessageEvent per conversation at the next login.
 * Callbacks run on the main thread; a receiver's onEventMainThread(event) runs there too, its
 * onEvent(event) on the library's own thread. Beyond the committed callers, for a
 * one-to-one text chat and for tests: unRegisterEventReceiver, getSingleConversation, sendMessage,
 * logout, and the hooks sendTextMessageFromOtherDevice, notificationTapped and reset.
 */
public class JMessageClient {
    private static int notificationFlag;

    /** Takes the app key from the manifest's JPUSH_APPKEY meta-data, when there is one. */
    public static void init(Context context, boolean msgRoaming) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                ImStore.setAppKey(info.metaData.getString("JPUSH_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            ImStore.setAppKey(null);
        }
    }

    /** Kept only: this device shows no system notification for a message. */
    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static void registerEventReceiver(Object receiver) {
        ImStore.addReceiver(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        ImStore.removeReceiver(receiver);
    }

    public static void register(String userName, String password, BasicCallback callback) {
        answer(callback, ImStore.register(userName, password));
    }

    public static void login(String userName, String password, BasicCallback callback) {
        answer(callback, ImStore.login(userName, password));
    }

    public static void logout() {
        ImStore.logout();
    }

    /** The logged-in user's info (a copy), or null when logged out. */
    public static UserInfo getMyInfo() {
        return ImStore.myInfo();
    }

    /** Stores the named field of info as the logged-in user's. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        answer(callback, ImStore.updateMyInfo(field, info));
    }

    public static void getUserInfo(String userName, final GetUserInfoCallback callback) {
        final UserInfo info = ImStore.userInfoOf(userName);
        final int code = info == null ? ImStore.ERROR_USER_NOT_EXIST : ImStore.OK;
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, ImStore.messageFor(code), info);
            }
        });
    }

    /** The logged-in user's conversations, latest first; null when logged out. */
    public static List<Conversation> getConversationList() {
        return ImStore.conversationList();
    }

    /** The logged-in user's conversation with userName, or null if there is none yet. */
    public static Conversation getSingleConversation(String userName) {
        return ImStore.conversationWith(userName, false);
    }

    /** Sends a message made by Conversation.createSendTextMessage. */
    public static void sendMessage(Message message) {
        ImStore.send(message);
    }

    /**
     * Hook for tests and the start: fromUserName sends text to toUserName from another device (both
     * must be registered). Returns 0, or the error code.
     */
    public static int sendTextMessageFromOtherDevice(String fromUserName, String toUserName, String text) {
        return ImStore.sendFromOtherDevice(fromUserName, toUserName, text);
    }

    /**
     * Hook for tests and the start: the device's notification for message was tapped; receivers get
     * a NotificationClickEvent.
     */
    public static void notificationTapped(Message message) {
        ImStore.raise(new NotificationClickEvent(message));
    }

    /**
     * Hook for tests: forgets every account (but the platform's service), conversation, receiver
     * and the login.
     */
    public static void reset() {
        ImStore.reset();
        notificationFlag = 0;
    }

    private static void answer(final BasicCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, ImStore.messageFor(code));
            }
        });
    }

    private static void post(Runnable runnable) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }
}
