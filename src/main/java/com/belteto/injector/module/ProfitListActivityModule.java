/*
 * Dagger module that supplies one ProfitListFragment and a Context derived from it to an
 * activity-scoped component.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.ProfitListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfitListActivityModule {
    private ProfitListFragment mProfitListFragment;

    public ProfitListActivityModule(ProfitListFragment _mProfitListFragment) {
        mProfitListFragment = _mProfitListFragment;
    }

    @ActivityScope
    @Provides
    ProfitListFragment provideMainActivity() {
        return mProfitListFragment;
    }
    /**
     * Dagger binds this by its Context return type, whatever the method is called. The fragment is
     * asked for its context only when the binding resolves.
     */
    @ActivityScope
    @Provides
    Context getCOntext(){return mProfitListFragment.getContext();};
}
