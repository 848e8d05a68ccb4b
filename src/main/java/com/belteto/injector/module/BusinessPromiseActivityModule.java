/*
 * Places the BusinessPromiseActivity received by the constructor into an activity-scoped component
 * under two keys, its own type and Context. Both providers return the single activity held in the
 * field, so dependencies see one screen.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BusinessPromiseActivity;

import dagger.Provides;

@dagger.Module
public class BusinessPromiseActivityModule {
    private BusinessPromiseActivity mBusinessPromiseActivity;

    //实例化参数的构造方法
    public BusinessPromiseActivityModule(BusinessPromiseActivity businessPromiseActivity) {
        mBusinessPromiseActivity = businessPromiseActivity;
    }

    // 绑定所需要数据，Key 为BusinessPromiseActivity
    @ActivityScope
    @Provides
    BusinessPromiseActivity provideMainActivity() {
        return mBusinessPromiseActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mBusinessPromiseActivity;
    }

}
