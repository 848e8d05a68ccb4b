/*
 * Exposes the AuthenticationListActivity passed to the constructor to an activity-scoped
 * component, as AuthenticationListActivity and as Context. Both bindings return the one activity
 * held in the field, so any type injected from this component that needs a Context receives this
 * screen.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AuthenticationListActivity;

import dagger.Provides;

@dagger.Module
public class AuthenticationListActivityModule {
    private AuthenticationListActivity mAuthenticationListActivity;

    //实例化参数的构造方法
    public AuthenticationListActivityModule(AuthenticationListActivity AuthenticationListActivity) {
        this.mAuthenticationListActivity = AuthenticationListActivity;
    }

    // 绑定所需要数据，Key 为AuthenticationListActivity
    @ActivityScope
    @Provides
    AuthenticationListActivity provideMainActivity() {
        return mAuthenticationListActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mAuthenticationListActivity;
    }

}
