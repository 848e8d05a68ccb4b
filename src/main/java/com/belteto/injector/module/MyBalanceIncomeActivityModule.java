/*
 * Dagger module that gives an activity-scoped component one MyBalanceIncomeFragment and a Context
 * obtained from that fragment.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.MyBalanceIncomeFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MyBalanceIncomeActivityModule {

    private MyBalanceIncomeFragment mMyBalanceIncomeFragment;

    public MyBalanceIncomeActivityModule(MyBalanceIncomeFragment _mMyBalanceIncomeFragment) {
        mMyBalanceIncomeFragment = _mMyBalanceIncomeFragment;
    }

    @ActivityScope
    @Provides
    MyBalanceIncomeFragment provideMainActivity() {
        return mMyBalanceIncomeFragment;
    }
    /**
     * Dagger keys this binding by its Context return type, regardless of the method name. The
     * value is read from the fragment's getContext() at resolution time.
     */
    @ActivityScope
    @Provides
    Context getCOntext(){return mMyBalanceIncomeFragment.getContext();};
}
