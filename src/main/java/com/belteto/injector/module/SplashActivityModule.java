/*
 * Dagger module that binds the SplashActivity given to its constructor so injected classes receive
 * that same instance; it binds no Context.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SplashActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashActivityModule {
    private SplashActivity mSplashActivity;

    public SplashActivityModule(SplashActivity _splashActivity) {
        mSplashActivity = _splashActivity;
    }

    @ActivityScope
    @Provides
    SplashActivity provideMainActivity() {
        return mSplashActivity;
    }


}
