// Stand-in for JMessage's BasicCallback (in-process IM, see JMessageClient): a result callback;
// responseCode 0 is success, anything else an error with responseMessage.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
