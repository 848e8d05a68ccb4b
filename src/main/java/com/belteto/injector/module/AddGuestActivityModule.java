/*
 * Exposes the AddGuestActivity passed in at construction to an activity-scoped component under two
 * keys, its own type and Context. Both providers hand back the same screen, so injected
 * collaborators reach it without creating it.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AddGuestActivity;

import dagger.Provides;

@dagger.Module
public class AddGuestActivityModule {
    private AddGuestActivity mAddGuestActivity;

    //实例化参数的构造方法
    public AddGuestActivityModule(AddGuestActivity addGuestActivity) {
        mAddGuestActivity = addGuestActivity;
    }

    // 绑定所需要数据，Key 为AddGuestActivity
    @ActivityScope
    @Provides
    AddGuestActivity provideMainActivity() {
        return mAddGuestActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mAddGuestActivity;
    }

}
