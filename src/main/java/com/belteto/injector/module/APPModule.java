/*
 * Binds the GlobalApplication given to the constructor as a singleton. Every request for
 * GlobalApplication in a singleton-scoped component receives that one object.
 */
package com.belteto.injector.module;

import com.belteto.GlobalApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class APPModule {
    private GlobalApplication mApplication;

    public APPModule(GlobalApplication applicationContext) {
        mApplication = applicationContext;
    }

    @Provides
    @Singleton
    public GlobalApplication provideApplication() {
        return mApplication;
    }
}
