/*
 * Lets an activity-scoped component inject the ConfirmEditPaymentPasswordActivity passed in at
 * construction by its own type. No Context is bound, so any dependency that needs a Context must
 * obtain it outside this module.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.ConfirmEditPaymentPasswordActivity;

import dagger.Provides;

@dagger.Module
public class ConfirmEditPaymentPasswordActivityModule {
    private ConfirmEditPaymentPasswordActivity mConfirmEditPaymentPasswordActivity;

    //实例化参数的构造方法
    public ConfirmEditPaymentPasswordActivityModule(ConfirmEditPaymentPasswordActivity confirmEditPaymentPasswordActivity) {
        mConfirmEditPaymentPasswordActivity = confirmEditPaymentPasswordActivity;
    }

    // 绑定所需要数据，Key 为ConfirmEditPaymentPasswordActivity
    @ActivityScope
    @Provides
    ConfirmEditPaymentPasswordActivity provideMainActivity() {
        return mConfirmEditPaymentPasswordActivity;
    }

}
