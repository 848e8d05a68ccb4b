/*
 * Dagger module that gives an activity-scoped component one RechargeListFragment and a Context
 * taken from that fragment.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.RechargeListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeListActivityModule {
    private RechargeListFragment mRechargeListFragment;

    public RechargeListActivityModule(RechargeListFragment _mRechargeListFragment) {
        mRechargeListFragment = _mRechargeListFragment;
    }

    @ActivityScope
    @Provides
    RechargeListFragment provideMainActivity() {
        return mRechargeListFragment;
    }
    /**
     * The binding is keyed by its Context return type, not by the method name. Its value comes
     * from the fragment's getContext() when the binding is resolved.
     */
    @ActivityScope
    @Provides
    Context getCOntext(){return mRechargeListFragment.getContext();};
}
