/*
 * Runs as an ARouter interceptor before each routed navigation. When the stored user id is 0,
 * meaning no user is logged in, and the target path is in a fixed list of pages, it opens the
 * login route and halts the requested navigation. Every other navigation is passed on unchanged.
 * ARouter calls init before process, and process depends on that order because it reads the
 * context that init stores.
 */
package com.belteto.ui.interceptor;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.commonlibs.utils.PrefUtils;

/**
 * The priority value places this interceptor in ARouter's ordering among other interceptors.
 */
@Interceptor(priority = 7)
public class ActivityInterceptor implements IInterceptor {
    /**
     * Set once in init; PrefUtils reads the stored user id through it.
     */
    Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // Any non-zero user id skips the page list entirely and falls through to onContinue.
        if (PrefUtils.getUserId(mContext) == 0) {
            // 未登录时，以下页面需要先跳转登录
            if ("/activity/balance".equals(path) ||
                            "/activity/addproject".equals(path) ||
                            "/activity/mineuser".equals(path) ||
                            "/activity/AddGuest".equals(path) ||
                            "/activity/signup".equals(path) ||
                            "/activity/assesslist".equals(path) ||
                            "/activity/conversationlist".equals(path) ||
                            "/activity/systemmessage".equals(path) ||
                            "/activity/setting".equals(path) ||
                            "/activity/mineproject".equals(path) ||
                            "/activity/mineuser".equals(path) ||
                            "/activity/myguest".equals(path) ||
                            "/activity/mychild".endsWith(path) ||
                            "/activity/ApplyBusinessActivity".equals(path) ||
                            "/activity/qrcode".equals(path) ||
                            "/activity/signuplist".equals(path) ||
                            "/activity/help".equals(path) ||
                            "/activity/businessservice".equals(path) ||
                            "/activity/authenticationlist".equals(path) ||
                            "/activity/Authentication".equals(path) ||
                            "/activity/businesspromise".equals(path) ||
                            "/activity/feedback".equals(path)
                    ) {
                Log.e("ActivityInterceptor", "拦截器启动");
                // The login path is not in the list above, so this navigation passes through this
                // interceptor instead of being redirected again.
                ARouter.getInstance().build("/activity/login").navigation();
                // Interrupting with a null cause ends the original navigation, and the return
                // stops the callback from also receiving onContinue.
                callback.onInterrupt(null);
                return;
            }
        }
        // Reached by all paths when logged in, and by unlisted paths when logged out.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
