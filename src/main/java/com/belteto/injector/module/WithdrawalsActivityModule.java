/*
 * Dagger module that binds the WithdrawalsActivity given at construction under its own type and as
 * a plain Activity, sharing each value per component.
 */
package com.belteto.injector.module;

import android.app.Activity;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.WithdrawalsActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsActivityModule {
    private WithdrawalsActivity mWithdrawalsActivity;

    public WithdrawalsActivityModule(WithdrawalsActivity _mWithdrawalsActivity) {
        mWithdrawalsActivity = _mWithdrawalsActivity;
    }

    @ActivityScope
    @Provides
    WithdrawalsActivity provideMainActivity() {
        return mWithdrawalsActivity;
    }

    @ActivityScope
    @Provides
    Activity getActivity() {
        // The same instance is bound as the base Activity type, so Activity consumers get this
        // WithdrawalsActivity; no Context binding exists here.
        return mWithdrawalsActivity;
    }

}
