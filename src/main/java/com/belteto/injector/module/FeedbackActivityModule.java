/*
 * Makes the FeedBackActivity passed to the constructor injectable by its own type in an
 * activity-scoped component. No Context binding is offered here, so dependencies needing one must
 * obtain it elsewhere.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.FeedBackActivity;

import dagger.Provides;

@dagger.Module
public class FeedbackActivityModule {
    private FeedBackActivity feedBackActivity;

    //实例化参数的构造方法
    public FeedbackActivityModule(FeedBackActivity mFeedBackActivity) {
        this.feedBackActivity = mFeedBackActivity;
    }

    // 绑定所需要数据，Key 为FeedBackActivity
    @ActivityScope
    @Provides
    FeedBackActivity provideMainActivity() {
        return feedBackActivity;
    }

}
