/*
 * Dagger module that binds the one LoginActivity given to its constructor for injection within an
 * activity-scoped component.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.LoginActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginActivityModule {

    private LoginActivity mLoginActivity;

    public LoginActivityModule(LoginActivity _mLoginActivity) {
        mLoginActivity = _mLoginActivity;
    }

    /**
     * Returns the stored activity unchanged. No Context binding is offered here.
     */
    @ActivityScope
    @Provides
    LoginActivity provideMainActivity() {
        return mLoginActivity;

    }
}
