/*
 * Supplies the BillInfoActivity received by the constructor to an activity-scoped component under
 * its own type and under Context. Both keys resolve to the one activity held in the field.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BillInfoActivity;

import dagger.Provides;

@dagger.Module
public class BillInfoActivityModule {
    private BillInfoActivity mBillInfoActivity;

    //实例化参数的构造方法
    public BillInfoActivityModule(BillInfoActivity billInfoActivity) {
        this.mBillInfoActivity = billInfoActivity;
    }

    // 绑定所需要数据，Key 为BillInfoActivity
    @ActivityScope
    @Provides
    BillInfoActivity provideMainActivity() {
        return mBillInfoActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mBillInfoActivity;
    }

}
