// Stand-in for the JShare SDK's QQ platform (share and sign-in service, not rebuilt): its name.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
