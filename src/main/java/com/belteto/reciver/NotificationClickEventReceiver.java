/*
 * Opens a chat screen when the user taps a JMessage notification. The constructor registers the
 * instance with JMessageClient, which then delivers NotificationClickEvent objects to onEvent.
 * onEvent takes the tapped message's target ID, looks up that user's info asynchronously, and in
 * the callback starts ChatActivity with the target ID, app key, nickname and phone extra.
 */
package com.belteto.reciver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.belteto.commonlibs.activity.ChatActivity;

public class NotificationClickEventReceiver {
    /**
     * Kept so the asynchronous callback can build and start the intent; InitializeService passes
     * the application context.
     */
    private Context mContext;
    public NotificationClickEventReceiver(Context context) {
        this.mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    public void onEvent(NotificationClickEvent notificationClickEvent){
        if(notificationClickEvent != null){
            Message msg = notificationClickEvent.getMessage();
            if(msg != null){
                final String targetId = msg.getTargetID();
                // Only a null userInfo stops navigation; responseCode and responseMessage are not
                // consulted.
                JMessageClient.getUserInfo(targetId, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                        if (userInfo == null) {
                            return;
                        }
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("mTargetId", targetId);
                        intent.putExtra("mTargetAppKey", userInfo.getAppKey());
                        intent.putExtra("conv_title",userInfo.getNickname());
                        intent.putExtra("phone",userInfo.getExtra("phone"));
                        // NEW_TASK is required because starting an activity from a non-activity
                        // context, such as the application context, needs a task to put it in.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}
