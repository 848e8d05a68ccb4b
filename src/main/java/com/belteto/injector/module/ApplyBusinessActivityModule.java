/*
 * Puts the ApplyBusinessActivity received by the constructor into an activity-scoped component
 * under its own type and as a Context. The scope keeps one value per component, and both keys
 * point at the single activity stored in the field.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.ApplyBusinessActivity;

import dagger.Provides;

@dagger.Module
public class ApplyBusinessActivityModule {
    private ApplyBusinessActivity mApplyBusinessActivity;

    //实例化参数的构造方法
    public ApplyBusinessActivityModule(ApplyBusinessActivity applyBusinessActivity) {
        mApplyBusinessActivity = applyBusinessActivity;
    }

    // 绑定所需要数据，Key 为ApplyBusinessActivity
    @ActivityScope
    @Provides
    ApplyBusinessActivity provideMainActivity() {
        return mApplyBusinessActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mApplyBusinessActivity;
    }

}
