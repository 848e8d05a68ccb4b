/*
 * Supplies the GoodsActivity given at construction to an activity-scoped component, both as
 * GoodsActivity and as Context. Both bindings return the one activity held in the field for the
 * component's lifetime.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GoodsActivity;

import dagger.Provides;

@dagger.Module
public class GoodsActivityModule {
    private GoodsActivity mGoodsActivity;

    //实例化参数的构造方法
    public GoodsActivityModule(GoodsActivity goodsActivity) {
        mGoodsActivity = goodsActivity;
    }

    // 绑定所需要数据，Key 为GoodsActivity
    @ActivityScope
    @Provides
    GoodsActivity provideMainActivity() {
        return mGoodsActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mGoodsActivity;
    }


}
