package com.belteto.ui.popwindow;

/**
 * 分享面板上的一个平台，由 ShareBoard.createSnsPlatform 创建。
 */
public class SnsPlatform {

    /**
     * 平台名，分享时交给 JShareInterface.share（如 Wechat.Name）
     */
    public String mKeyword;
    /**
     * 面板上显示的文字（如"微信"）
     */
    public String mShowWord;
    /**
     * 图标资源 id，0 表示没有
     */
    public int mIcon;
    /**
     * 灰色图标的资源名，可为 ""
     */
    public String mGrayIcon;
    /**
     * 排序序号
     */
    public int mIndex;

    SnsPlatform() {
    }
}
