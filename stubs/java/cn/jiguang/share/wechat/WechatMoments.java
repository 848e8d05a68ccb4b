// Stand-in for the JShare SDK's WechatMoments platform (share and sign-in service, not rebuilt): its name.
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
