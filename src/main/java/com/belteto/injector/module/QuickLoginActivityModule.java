/*
 * Dagger module that binds the one QuickLoginActivity passed to its constructor for an
 * activity-scoped component.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.QuickLoginActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class QuickLoginActivityModule {

    private QuickLoginActivity mLoginActivity;

    public QuickLoginActivityModule(QuickLoginActivity _mLoginActivity) {
        mLoginActivity = _mLoginActivity;
    }

    /**
     * Provides only the QuickLoginActivity type, returning the stored object. This module offers
     * no Context binding.
     */
    @ActivityScope
    @Provides
    QuickLoginActivity provideMainActivity() {
        return mLoginActivity;

    }
}
