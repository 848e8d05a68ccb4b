/*
 * Hands the AuthenticationItemSubmitActivity received at construction to an activity-scoped
 * component under two keys, its own type and Context. Both providers return the same stored field.
 * Because of the scope, each component built with this module keeps that single activity for as
 * long as the component lives.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AuthenticationItemSubmitActivity;

import dagger.Provides;

@dagger.Module
public class AuthenticationItemSubmitActivityModule {
    private AuthenticationItemSubmitActivity mAuthenticationItemSubmitActivity;

    //实例化参数的构造方法
    public AuthenticationItemSubmitActivityModule(AuthenticationItemSubmitActivity authenticationItemSubmitActivity) {
        this.mAuthenticationItemSubmitActivity = authenticationItemSubmitActivity;
    }

    // 绑定所需要数据，Key 为AuthenticationItemSubmitActivity
    @ActivityScope
    @Provides
    AuthenticationItemSubmitActivity provideMainActivity() {
        return mAuthenticationItemSubmitActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mAuthenticationItemSubmitActivity;
    }

}
