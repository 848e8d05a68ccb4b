/*
 * Dagger module that binds the WithdrawalsListFragment passed to its constructor and that
 * fragment's Context, each held once per component through @ActivityScope.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.WithdrawalsListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsListFragmentModule {
    private WithdrawalsListFragment mWithdrawalsListFragment;

    public WithdrawalsListFragmentModule(WithdrawalsListFragment _mWithdrawalsListFragment) {
        mWithdrawalsListFragment = _mWithdrawalsListFragment;
    }

    @ActivityScope
    @Provides
    WithdrawalsListFragment provideMainActivity() {
        return mWithdrawalsListFragment;
    }

    @ActivityScope
    @Provides
    Context getContext() {
        // The context comes from the fragment when first requested, so the fragment must be
        // attached before injection or the value is null.
        return mWithdrawalsListFragment.getContext();
    }
}
