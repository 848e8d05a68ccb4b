// Stand-in for the JShare SDK's Wechat platform (share and sign-in service, not rebuilt): its name.
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
