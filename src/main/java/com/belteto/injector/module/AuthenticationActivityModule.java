/*
 * Supplies the AuthenticationActivity passed to the constructor to an activity-scoped component,
 * both as its own type and as a Context. Dagger keys bindings by return type, not method name, so
 * the second method's name has no effect on what it binds.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AuthenticationActivity;

import dagger.Provides;

@dagger.Module
public class AuthenticationActivityModule {
    private AuthenticationActivity mAuthenticationActivity;

    //实例化参数的构造方法
    public AuthenticationActivityModule(AuthenticationActivity authenticationActivity) {
        mAuthenticationActivity = authenticationActivity;
    }

    // 绑定所需要数据，Key 为AuthenticationActivity
    @ActivityScope
    @Provides
    AuthenticationActivity provideAuthenticationActivity() {
        return mAuthenticationActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getAuthenticationActivity() {
        return mAuthenticationActivity;
    }

}
