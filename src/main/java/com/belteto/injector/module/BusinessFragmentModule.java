/*
 * Binds a BusinessFragment and its host Context into an activity-scoped component.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.BusinessFragment;

import dagger.Provides;

@dagger.Module
public class BusinessFragmentModule {
    private BusinessFragment mBusinessFragment;

    //实例化参数的构造方法
    public BusinessFragmentModule(BusinessFragment businessFragment) {
        this.mBusinessFragment = businessFragment;
    }

    // 绑定所需要数据，Key 为BusinessFragment
    @ActivityScope
    @Provides
    BusinessFragment provideMainActivity() {
        return mBusinessFragment;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        // Fragment.getContext() returns null until the fragment is attached. A null here makes the
        // non-nullable provider throw, so the component must be built after attachment. The scope
        // then caches this first Context.
        return mBusinessFragment.getContext();
    }


}
