/*
 * Lets an activity-scoped component inject the AssistanceActivity passed to the constructor by its
 * own type. It provides no Context, so dependencies needing one must get it elsewhere.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AssistanceActivity;

import dagger.Provides;

@dagger.Module
public class AssistanceActivityModule {
    private AssistanceActivity mAssistanceActivity;

    //实例化参数的构造方法
    public AssistanceActivityModule(AssistanceActivity assistanceActivity) {
        mAssistanceActivity = assistanceActivity;
    }

    // 绑定所需要数据，Key 为AssistanceActivity
    @ActivityScope
    @Provides
    AssistanceActivity provideMainActivity() {
        return mAssistanceActivity;
    }

}
