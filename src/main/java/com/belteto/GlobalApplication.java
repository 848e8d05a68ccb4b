/*
 * Sets up process-wide state when the app starts. attachBaseContext installs multidex. onCreate
 * then stores the instance in a static field, builds the Dagger component from the two modules,
 * injects the static dao field and starts the initialization service. Last, it configures ARouter.
 * The static getters return null until onCreate has run. isApkInDebug reads the static instance,
 * so its answer is only meaningful after onCreate assigns it.
 */
package com.belteto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.injector.component.APPComponent;
import com.belteto.injector.component.DaggerAPPComponent;
import com.belteto.injector.module.APPModule;
import com.belteto.injector.module.GreenDaoManagerModule;
import com.belteto.service.InitializeService;

import javax.inject.Inject;

public class GlobalApplication extends MultiDexApplication {
   public static GlobalApplication mGlobalApplication;

    private APPComponent mAppComponent;
    @Inject
    static GreenDaoManagerModule dao;

    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        ARouter.attachBaseContext();
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that isApkInDebug and ARouter.init, called further down, see a
        // non-null instance.
        mGlobalApplication = this;
        mAppComponent = DaggerAPPComponent.builder()
                .aPPModule(new APPModule(this))
                .greenDaoManagerModule(new GreenDaoManagerModule()) // GreenDao管理
                .build();
        // Injection writes the static dao field, so getGreenDaoManager returns null until this
        // line runs.
        mAppComponent.inject(this);


        InitializeService.start(this);
        ///路由加载
        if (isApkInDebug()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        ARouter.init(mGlobalApplication); // 初始化路由
        ARouter.enableAutoInject();//自动注入参数

    }
    public static GlobalApplication getGlobalApplication(){
        return mGlobalApplication;
    }

    public APPComponent getAppComponent() {
        return mAppComponent;
    }
    public static GreenDaoManagerModule getGreenDaoManager(){
        return dao;
    }

    //版本名
    public static String getVersionName(Context context) {
        //获取包管理器
        PackageManager pm = context.getPackageManager();
        // An empty string is returned if the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            //获取包信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = mGlobalApplication.getApplicationInfo();
            // Tests the debuggable bit of the manifest flags. Any exception, including the one
            // thrown by a null instance before onCreate, yields false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

}
