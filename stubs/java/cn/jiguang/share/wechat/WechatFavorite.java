// Stand-in for the JShare SDK's WechatFavorite platform (share and sign-in service, not rebuilt): its name.
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
