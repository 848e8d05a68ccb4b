/*
 * Dagger module that binds the SigningActivity given to its constructor, under its own type and as
 * Context, cached once per component by @ActivityScope.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SigningActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SigningActivityModule {
    private SigningActivity mSigningActivity;

    public SigningActivityModule(SigningActivity signingActivity) {
        mSigningActivity = signingActivity;
    }

    @ActivityScope
    @Provides
    SigningActivity provideMainActivity() {
        return mSigningActivity;
    }

    @ActivityScope
    @Provides
    Context getContext(){
        // The Context binding is the activity itself, not an application context.
        return mSigningActivity;
    }
}
