// Stand-in for the JShare SDK's JShareInterface (share and WeChat/QQ sign-in; not rebuilt).
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;

/**
 * A share reports completion. A sign-in reports an AccessTokenInfo whose open id is made once per
 * platform and install and kept (in this stand-in's own preferences once init(Context) has run,
 * else in memory), with a fresh token each time. Callbacks run on the main thread.
 */
public class JShareInterface {
    private static final String TAG = "JShareInterface";
    private static final String PREFS = "standin_jshare";
    private static final List<String> PLATFORMS = Arrays.asList(
            Wechat.Name, WechatMoments.Name, WechatFavorite.Name, QQ.Name, QZone.Name);
    /** Only these platforms sign a user in; the others only share. */
    private static final List<String> AUTH_PLATFORMS = Arrays.asList(Wechat.Name, QQ.Name);
    private static final int ERROR_UNKNOWN_PLATFORM = 40001;
    private static final int ERROR_BAD_PARAMS = 40002;
    private static final int ERROR_NO_AUTH = 40003;

    private static Context appContext;
    private static boolean debugMode;
    /** Used while init(Context) has not run. */
    private static final Map<String, String> memory = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static List<String> getPlatformList() {
        return new ArrayList<>(PLATFORMS);
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        if (!PLATFORMS.contains(platformName)) {
            postShareError(listener, platform, ERROR_UNKNOWN_PLATFORM, "unknown platform: " + platformName);
            return;
        }
        if (params == null || isEmpty(params.getUrl()) && isEmpty(params.getText())) {
            postShareError(listener, platform, ERROR_BAD_PARAMS, "nothing to share");
            return;
        }
        log("share to " + platformName + ": " + params.getTitle() + " " + params.getUrl());
        // No platform is contacted: completion is posted for any known platform with a URL or
        // text. The JShare SDK instead hands the content to the platform's app or service before
        // it reports.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    public static synchronized boolean isAuthorize(String platformName) {
        return "true".equals(get("authorized_" + platformName));
    }

    public static void authorize(String platformName, final AuthListener listener) {
        final Platform platform = new Platform(platformName);
        if (!AUTH_PLATFORMS.contains(platformName)) {
            postAuthError(listener, platform, Platform.ACTION_AUTHORIZING, ERROR_NO_AUTH,
                    "no sign-in on platform: " + platformName);
            return;
        }
        final AccessTokenInfo info;
        synchronized (JShareInterface.class) {
            String openid = get("openid_" + platformName);
            if (openid == null) {
                // The open id and token are random hex made on the device. With the JShare SDK
                // they come from the WeChat or QQ sign-in.
                openid = randomHex(16);
                put("openid_" + platformName, openid);
            }
            put("authorized_" + platformName, "true");
            info = new AccessTokenInfo(randomHex(24), openid);
        }
        log("authorized " + platformName + ", openid " + info.getOpenid());
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, Platform.ACTION_AUTHORIZING, info);
                }
            }
        });
    }

    public static void removeAuthorize(String platformName, final AuthListener listener) {
        final Platform platform = new Platform(platformName);
        if (!AUTH_PLATFORMS.contains(platformName)) {
            postAuthError(listener, platform, Platform.ACTION_REMOVE_AUTHORIZING, ERROR_NO_AUTH,
                    "no sign-in on platform: " + platformName);
            return;
        }
        synchronized (JShareInterface.class) {
            put("authorized_" + platformName, null);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(platform, Platform.ACTION_REMOVE_AUTHORIZING, null);
                }
            }
        });
    }

    private static void postShareError(final PlatActionListener listener, final Platform platform,
                                       final int code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(platform, Platform.ACTION_SHARE, code, new Throwable(message));
                }
            }
        });
    }

    private static void postAuthError(final AuthListener listener, final Platform platform,
                                      final int action, final int code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(platform, action, code, new Throwable(message));
                }
            }
        });
    }

    private static String get(String key) {
        if (appContext == null) {
            return memory.get(key);
        }
        return prefs().getString(key, null);
    }

    private static void put(String key, String value) {
        if (appContext == null) {
            if (value == null) {
                memory.remove(key);
            } else {
                memory.put(key, value);
            }
            return;
        }
        if (value == null) {
            prefs().edit().remove(key).commit();
        } else {
            prefs().edit().putString(key, value).commit();
        }
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String randomHex(int byteCount) {
        byte[] bytes = new byte[byteCount];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
