// Stand-in for the JShare SDK's Logger (share service, not rebuilt): writes to Android's log.
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
