/*
 * Makes the ConfirmEditPasswordActivity given to the constructor injectable by its own type within
 * an activity-scoped component. The module offers no Context binding, so types needing one cannot
 * get it here.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.ConfirmEditPasswordActivity;

import dagger.Provides;

@dagger.Module
public class ConfirmEditPasswordActivityModule {
    private ConfirmEditPasswordActivity mConfirmEditPasswordActivity;

    //实例化参数的构造方法
    public ConfirmEditPasswordActivityModule(ConfirmEditPasswordActivity confirmEditPasswordActivity) {
        mConfirmEditPasswordActivity = confirmEditPasswordActivity;
    }

    // 绑定所需要数据，Key 为ConfirmEditPasswordActivity
    @ActivityScope
    @Provides
    ConfirmEditPasswordActivity provideMainActivity() {
        return mConfirmEditPasswordActivity;
    }

}
