/*
 * Makes the AssessActivity passed to the constructor injectable by its own type within an
 * activity-scoped component. Unlike several sibling modules, it binds no Context.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AssessActivity;

import dagger.Provides;

@dagger.Module
public class AssessActivityModule {
    private AssessActivity mAssessActivity;

    //实例化参数的构造方法
    public AssessActivityModule(AssessActivity assessActivity) {
        mAssessActivity = assessActivity;
    }

    // 绑定所需要数据，Key 为AssessActivity
    @ActivityScope
    @Provides
    AssessActivity provideMainActivity() {
        return mAssessActivity;
    }

}
