/*
 * Makes the AssessInfoActivity given at construction injectable by its own type in an
 * activity-scoped component. No Context binding is offered, so injected types cannot ask for one
 * here.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AssessInfoActivity;

import dagger.Provides;

@dagger.Module
public class AssessInfoActivityModule {
    private AssessInfoActivity mAssessInfoActivity;

    //实例化参数的构造方法
    public AssessInfoActivityModule(AssessInfoActivity assessInfoActivity) {
        mAssessInfoActivity = assessInfoActivity;
    }

    // 绑定所需要数据，Key 为AssessInfoActivity
    @ActivityScope
    @Provides
    AssessInfoActivity provideMainActivity() {
        return mAssessInfoActivity;
    }

}
