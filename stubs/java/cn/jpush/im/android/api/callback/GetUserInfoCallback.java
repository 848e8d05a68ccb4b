// Stand-in for JMessage's GetUserInfoCallback (in-process IM, see JMessageClient): userInfo is
// null unless responseCode is 0.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {
    public abstract void gotResult(int responseCode, String responseMessage, UserInfo userInfo);
}
