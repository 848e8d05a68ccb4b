/*
 * Dagger module that binds the RegisterActivity given to its constructor so injected classes
 * receive that same instance; unlike some sibling modules it binds no Context.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.RegisterActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterActivityModule {
    private RegisterActivity mLoginActivity;

    public RegisterActivityModule(RegisterActivity _mLoginActivity) {
        mLoginActivity = _mLoginActivity;
    }

    @ActivityScope
    @Provides
    RegisterActivity provideMainActivity() {
        return mLoginActivity;
    }

}
