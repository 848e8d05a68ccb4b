/*
 * Every accessor opens the same private "config" preferences file and reads or writes one typed
 * key. Writes use apply, so the new value is visible to later reads right away while the disk
 * write happens in the background.
 */
package com.belteto.commonlibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and session (admin_user_id 0 = logged out, admin_user_token, is_login, first-run flags).
 */
public class PrefUtils {
    private static final String NAME = "config";

    /**
     * Looked up on each call rather than cached.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the int key admin_user_id; 0 when the key was never written.
     */
    public static int getUserId(Context context) {
        return getInt(context, "admin_user_id", 0);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key at once, session and first-run flags alike.
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
