/*
 * Binds the BillActivity passed in at construction, as both its own type and Context, for an
 * activity-scoped component. Both providers return that same stored activity.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BillActivity;

import dagger.Provides;

@dagger.Module
public class BillActivityModule {
    private BillActivity mBillActivity;

    //实例化参数的构造方法
    public BillActivityModule(BillActivity billActivity) {
        mBillActivity = billActivity;
    }

    // 绑定所需要数据，Key 为BillActivity
    @ActivityScope
    @Provides
    BillActivity provideMainActivity() {
        return mBillActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mBillActivity;
    }

}
