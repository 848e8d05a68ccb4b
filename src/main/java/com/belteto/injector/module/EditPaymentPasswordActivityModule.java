/*
 * Lets an activity-scoped component inject the EditPaymentPasswordActivity given at construction
 * by its own type. No Context binding is provided, so dependencies needing one must look
 * elsewhere.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.EditPaymentPasswordActivity;

import dagger.Provides;

@dagger.Module
public class EditPaymentPasswordActivityModule {
    private EditPaymentPasswordActivity mEditPaymentPasswordActivity;

    //实例化参数的构造方法
    public EditPaymentPasswordActivityModule(EditPaymentPasswordActivity editPaymentPasswordActivity) {
        mEditPaymentPasswordActivity = editPaymentPasswordActivity;
    }

    // 绑定所需要数据，Key 为EditPaymentPasswordActivity
    @ActivityScope
    @Provides
    EditPaymentPasswordActivity provideMainActivity() {
        return mEditPaymentPasswordActivity;
    }

}
