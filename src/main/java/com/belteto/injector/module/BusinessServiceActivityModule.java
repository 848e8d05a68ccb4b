/*
 * Supplies the BusinessServiceActivity passed in at construction to an activity-scoped component,
 * both by its own type and as a Context. Both bindings resolve to the same stored activity for the
 * component's lifetime.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BusinessServiceActivity;

import dagger.Provides;

@dagger.Module
public class BusinessServiceActivityModule {
    private BusinessServiceActivity mBusinessServiceActivity;

    //实例化参数的构造方法
    public BusinessServiceActivityModule(BusinessServiceActivity businessServiceActivity) {
        mBusinessServiceActivity = businessServiceActivity;
    }

    // 绑定所需要数据，Key 为BusinessServiceActivity
    @ActivityScope
    @Provides
    BusinessServiceActivity provideMainActivity() {
        return mBusinessServiceActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mBusinessServiceActivity;
    }

}
