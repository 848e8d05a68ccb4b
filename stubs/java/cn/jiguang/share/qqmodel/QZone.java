// Stand-in for the JShare SDK's QZone platform (share and sign-in service, not rebuilt): its name.
package cn.jiguang.share.qqmodel;

public class QZone {
    public static final String Name = "QZone";
}
