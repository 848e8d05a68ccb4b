/*
 * Dagger module that binds the SignUpActivity passed in at construction, both as itself and as the
 * Context, with one value per component.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SignUpActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SignUpActivityModule {
    private SignUpActivity mSignUpActivity;

    public SignUpActivityModule(SignUpActivity _mSignUpActivity) {
        mSignUpActivity = _mSignUpActivity;
    }

    @ActivityScope
    @Provides
    SignUpActivity provideMainActivity() {
        return mSignUpActivity;
    }

    @ActivityScope
    @Provides
    Context getContext(){
        // Returns the activity as the Context, so classes asking for Context receive this
        // SignUpActivity.
        return mSignUpActivity;
    }

}
