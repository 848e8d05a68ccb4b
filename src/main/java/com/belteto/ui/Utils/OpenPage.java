/*
 * Opens a chat with a given user, or the login page when no user is signed in. A user ID of 0 from
 * PrefUtils counts as signed out. Otherwise ChatActivity starts with the user's name as target ID
 * plus app key, nickname and phone extra; a null UserInfo does nothing.
 */
package com.belteto.ui.Utils;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.commonlibs.activity.ChatActivity;
import com.belteto.commonlibs.utils.PrefUtils;

public class OpenPage {
    public static void openChatPage(Context mContext,UserInfo mUserInfo){
        if (PrefUtils.getUserId(mContext) == 0) {
            ARouter.getInstance().build("/activity/login").navigation();
        } else {
            if (mUserInfo != null) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("mTargetId", mUserInfo.getUserName());
                intent.putExtra("mTargetAppKey", mUserInfo.getAppKey());
                intent.putExtra("conv_title", mUserInfo.getNickname());
                intent.putExtra("phone", mUserInfo.getExtra("phone"));
                // No NEW_TASK flag is set here, so mContext has to be an activity context.
                mContext.startActivity(intent);
            }
        }
    }
}
