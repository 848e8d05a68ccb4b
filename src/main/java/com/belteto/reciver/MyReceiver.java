/*
 * Handles JPush broadcasts and routes the user, through ARouter, to a page chosen by a type read
 * from the notification's JSON extra when a notification is opened. printBundle scans the extras
 * and stores the type it finds in the instance field type, and onReceive then reads that field.
 * Other actions only read or log their extras. Any exception thrown while handling a broadcast is
 * caught and logged, so it does not leave onReceive.
 */
package com.belteto.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.share.android.utils.Logger;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "test";
    /**
     * Holds the type last found in an EXTRA JSON; printBundle assigns it only when an EXTRA is
     * parsed, so otherwise it keeps whatever value it held before, starting from null.
     */
    private String type = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // A null bundle throws here and is caught and logged below, so nothing is routed.
            type=printBundle(bundle);
            // printBundle runs a second time here only to build the log text; with the same extras
            // it returns the same type.
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
                // Falls back to the empty page when type is null or matches neither known value;
                // for example an EXTRA of {"type":"user_state"} sets type to user_state and sends
                // the user to /activity/myguest.
                String path= "/activity/empty";
                if("businessAddGuest".equals(type)){
                    path="/activity/mineuser";
                }else if("user_state".equals(type)){
                    path="/activity/myguest";
                }
                // NEW_TASK is needed because the activity is started from outside an activity
                // context; CLEAR_TOP clears any activities above an existing instance of the
                // target in its task.
                ARouter.getInstance().build(path)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation();
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getExtras().getString("targetId"));
            } else {
                Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);
        }
    }

    /**
     * Walks every key of the extras but acts only on EXTRA, whose non-empty value is parsed as
     * JSON and scanned for the type. Returns the field type, left unchanged when there is no
     * EXTRA, when it is empty, or when it is not valid JSON because the parse throws before the
     * loop. A null bundle makes keySet throw.
     */
    private String printBundle(Bundle bundle) {
        for (String key : bundle.keySet()) {
            switch (key) {
                // NOTIFICATION_ID and CONNECTION_CHANGE are matched only to be skipped, just like
                // the default case.
                case "cn.jpush.android.NOTIFICATION_ID":
                    break;
                case "cn.jpush.android.CONNECTION_CHANGE":
                    break;
                case "cn.jpush.android.EXTRA":
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        break;
                    }

                    try {
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it = json.keys();

                        // When a "type" key is present only its value is kept; otherwise each key
                        // overwrites type and the value of the last one visited is kept.
                        while (it.hasNext()) {
                            String myKey = it.next().toString();
                            // For {"type":"x","a":"1"} type ends as x; for {"a":"1","b":"2"} it
                            // ends as the value of whichever key the iterator yields last.
                            if (!json.has("type") || "type".equals(myKey)) {
                                type = json.optString(myKey);
                            }
                        }
                    } catch (JSONException e) {
                    }

                    break;
                default:
            }
        }
        return type;
    }
}
