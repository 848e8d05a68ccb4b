// Stand-in for JMessage's UserInfo (in-process IM, see JMessageClient): an account's public info.
// Objects handed to the app are copies; JMessageClient.updateMyInfo stores the field named.
package cn.jpush.im.android.api.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    /**
     * Only two fields exist here; the SDK's Field also names others, such as gender and signature,
     * which this stub has nowhere to store.
     */
    public enum Field {
        nickname,
        extras
    }

    private final String userName;
    private final String appKey;
    private String nickname;
    private final Map<String, String> extras = new HashMap<>();

    UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    UserInfo copy(String appKey) {
        UserInfo copy = new UserInfo(userName, appKey);
        copy.nickname = nickname;
        copy.extras.putAll(extras);
        return copy;
    }

    void take(Field field, UserInfo from) {
        if (field == Field.nickname) {
            nickname = from.nickname;
        } else if (field == Field.extras) {
            extras.clear();
            extras.putAll(from.extras);
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public void setUserExtras(String key, String value) {
        extras.put(key, value);
    }
}
