/*
 * Makes the BalanceActivity given to the constructor injectable by its own type in an
 * activity-scoped component. No Context binding exists here.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BalanceActivity;

import dagger.Provides;

@dagger.Module
public class BalanceActivityModule {
    private BalanceActivity mBalanceActivity;

    //实例化参数的构造方法
    public BalanceActivityModule(BalanceActivity balanceActivity) {
        mBalanceActivity = balanceActivity;
    }

    // 绑定所需要数据，Key 为BalanceActivity
    @ActivityScope
    @Provides
    BalanceActivity provideMainActivity() {
        return mBalanceActivity;
    }

}
