/*
 * Runs the app's third-party setup off the main thread. start() sends an intent with
 * ACTION_INIT_WHEN_APP_CREATE, and IntentService delivers it to onHandleIntent on its worker
 * thread, which calls performInit. performInit configures ARouter, then JShare, JMessage and
 * JPush, then the DataLayout defaults, then Bugly, in that order. Intents with any other action,
 * or null intents, are ignored.
 */
package com.belteto.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ganxin.library.DataLayout;
import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.reciver.NotificationClickEventReceiver;
import com.tencent.bugly.Bugly;

public class InitializeService extends IntentService {
    public static final String ACTION_INIT_WHEN_APP_CREATE = "com.belteto.service.action.app.create";

    public static final String EXTRA_PARAM = "com.belteto.service.extra.PARAM";

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * Starts this service to perform the app initialization. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        // Each call queues another intent, so repeated starts run the whole initialization again,
        // one after another on the worker thread.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                final String param = EXTRA_PARAM;
                performInit(param);
            }
        }
    }

    /**
     * Initializes the third-party libraries in the provided background thread.
     */
    private void performInit(String param) {
        // ARouter has to be initialized before any build().navigation() call, such as the one
        // MyReceiver makes when a notification is opened.
        initARouter();
        initJiguang();
        initDataLayout();
        initBugly();

    }

    //ARouter
    private void initARouter() {
        // Logging and debug mode are switched on only when GlobalApplication.isApkInDebug reports
        // a debug build, and they are set before ARouter.init.
        if (GlobalApplication.isApkInDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Uses the application instance held statically by GlobalApplication rather than this
        // service as the context.
        ARouter.init(GlobalApplication.mGlobalApplication);
        ARouter.enableAutoInject();
    }

    //极光
    private void initJiguang() {
        JShareInterface.setDebugMode(false);
        JShareInterface.init(getApplicationContext());
        // The messaging client is initialized before the notification flag is set and before the
        // click receiver registers with it.
        JMessageClient.init(getApplicationContext(), true);
        //通知提示：声音、震动、呼吸灯
        JMessageClient.setNotificationFlag(7);
        //注册消息点击-点击消息跳转到聊天页面
        new NotificationClickEventReceiver(getApplicationContext());
        // 设置为false以关闭调试模式
        JPushInterface.setDebugMode(false);
    }


    private void initDataLayout() {
        // Configures the builder returned by DataLayout.getBuilder with the layout, images, texts,
        // colors, sizes and reload button used for the loading, empty, error and no-network
        // states.
        DataLayout.getBuilder()
                .setLoadingViewLayoutId(R.layout.custom_loading_view)
                //资源文件
                .setEmptyImgId(R.drawable.ic_empty)
                .setErrorImgId(R.drawable.ic_error)
                .setNoNetWorkImgId(R.drawable.ic_no_network)
                //是否显示对应的界面
                .setErrorImageVisible(true)
                .setNoNetWorkImageVisible(true)
                .setEmptyImageVisible(true)
                //提示文字
                .setEmptyText("暂无数据")
                .setErrorText("加载失败，请稍后重试")
                .setNoNetWorkText("似乎出了点问题...")
                //样式配置
                .setAllTipTextSize(16)
                .setAllTipTextColor(R.color.text_color_child)
                .setAllPageBackgroundColor(R.color.pageBackground)
                //刷新按钮文字
                .setReloadBtnText("重新加载")
                .setReloadBtnTextSize(16)
                .setReloadBtnTextColor(R.color.blue_03A9F4)
                .setReloadBtnBackgroundResource(R.drawable.selector_btn_normal)
                .setReloadBtnVisible(true)
                .setReloadClickArea(20);
    }

    //bugly
    private void initBugly() {
        // The last argument false turns Bugly's debug mode off, in line with the debug modes
        // disabled for JShare and JPush above.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }
}
