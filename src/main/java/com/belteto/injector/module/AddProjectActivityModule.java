/*
 * Binds the AddProjectActivity given at construction into an activity-scoped graph as both
 * AddProjectActivity and Context. Both providers return the same object, so a dependency that asks
 * for either key sees one and the same activity.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AddProjectActivity;

import dagger.Provides;

@dagger.Module
public class AddProjectActivityModule {
    private AddProjectActivity mAddProjectActivity;

    //实例化参数的构造方法
    public AddProjectActivityModule(AddProjectActivity mAddProjectActivity) {
        this.mAddProjectActivity = mAddProjectActivity;
    }

    // 绑定所需要数据，Key 为AddProjectActivity
    @ActivityScope
    @Provides
    AddProjectActivity provideMainActivity() {
        return mAddProjectActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mAddProjectActivity;
    }

}
