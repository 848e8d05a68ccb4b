/*
 * Binds a ClassifyFragment and its host Context into an activity-scoped component.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.ClassifyFragment;

import dagger.Provides;

@dagger.Module
public class ClassifyFragmentModule {
    private ClassifyFragment mClassifyFragment;

    //实例化参数的构造方法
    public ClassifyFragmentModule(ClassifyFragment classifyFragment) {
        mClassifyFragment = classifyFragment;
    }

    // 绑定所需要数据，Key 为ClassifyFragment
    @ActivityScope
    @Provides
    ClassifyFragment provideMainActivity() {
        return mClassifyFragment;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        // This is null while the fragment is detached, and a null from this non-nullable provider
        // throws. Build the component only after the fragment is attached; the scoped value is
        // then kept.
        return mClassifyFragment.getContext();
    }


}
