package com.belteto;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.injector.module.GreenDaoManagerModule;
import com.belteto.server.StandInServer;
import com.belteto.server.Store;
import com.belteto.testsupport.FixedHosts;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The app under test (robolectric.properties). Before the app starts: one server stand-in per
 * test JVM, started from its seed data for every test, and the app's base URL and fixed hosts
 * (FixedHosts) pointed at it; the io/new-thread schedulers and ARouter's interceptor chain run in
 * place, so a request (or a navigation) is done when the main looper is idle (settle). The
 * services the app starts run as Android runs them (runStartedServices). After each test the
 * statics that outlive an Application are reset: ARouter's init flag and tables, the greenDAO
 * module's instance, EventBus's subscribers, JMessage's data and receivers, ToastUtils' dialog
 * and ButterKnife's click debounce.
 */
public class TestApplication extends GlobalApplication implements TestLifecycleApplication {
    public static StandInServer server;

    /**
     * ARouter.attachBaseContext swaps the ActivityThread's Instrumentation for its own hook, which
     * Robolectric can't run; every screen here calls ARouter.inject itself, so Robolectric's stays.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Object thread = ReflectionHelpers.callStaticMethod(ActivityThread.class, "currentActivityThread");
        Object instrumentation = ReflectionHelpers.getField(thread, "mInstrumentation");
        super.attachBaseContext(base);
        ReflectionHelpers.setField(thread, "mInstrumentation", instrumentation);
    }

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = new StandInServer(0).start();
            }
            FixedHosts.install();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.store = new Store();
        System.setProperty("belteto.api", server.baseUrl());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        ARouter.setExecutor(new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.immediate());
        super.onCreate();
        runStartedServices();
    }

    /**
     * Robolectric only records a service start; Android then runs the service. Each started
     * IntentService is created, handles its intent and is destroyed, as it stops itself.
     */
    private void runStartedServices() {
        for (Intent intent; (intent = shadowOf(this).getNextStartedService()) != null; ) {
            Class<? extends IntentService> service = ReflectionHelpers.loadClass(TestApplication.class.getClassLoader(),
                    intent.getComponent().getClassName()).asSubclass(IntentService.class);
            System.out.println("service: " + service.getName());
            Robolectric.buildIntentService(service, intent).create().handleIntent().destroy();
        }
    }

    /** Runs what the main looper holds, as often as the work posts more. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialised) {
            // init did not complete in this test: nothing to reset
        }
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClassLoader(),
                "com.alibaba.android.arouter.core.Warehouse"), "clear");
        reset(GreenDaoManagerModule.class, "mInstance");
        reset(EventBus.class, "defaultInstance");
        reset(ToastUtils.class, "dialog");
        JMessageClient.reset();
        // ButterKnife's click debounce turns itself back on from a main-looper post, which a test
        // that ends before the looper runs it leaves pending: every later click would be dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void reset(Class<?> owner, String staticField) {
        try {
            Field field = owner.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
