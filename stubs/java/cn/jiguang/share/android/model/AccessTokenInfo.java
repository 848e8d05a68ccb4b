// Stand-in for the JShare SDK's AccessTokenInfo (WeChat/QQ sign-in, not rebuilt): the token and
// open id an authorization reports.
package cn.jiguang.share.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenInfo extends BaseResponseInfo {
    private final String token;
    private final String openid;

    public AccessTokenInfo(String token, String openid) {
        super(toJson(token, openid));
        this.token = token;
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public String getOpenid() {
        return openid;
    }

    private static String toJson(String token, String openid) {
        JSONObject json = new JSONObject();
        try {
            json.put("access_token", token);
            json.put("openid", openid);
        } catch (JSONException e) {
            // Plain strings always fit in a JSONObject.
        }
        return json.toString();
    }
}
