/*
 * Binds the BusinessProjectListActivity passed to the constructor as its own type and as Context,
 * and additionally supplies a layout resource id for the list items.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.R;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.BusinessProjectListActivity;

import dagger.Provides;

@dagger.Module
public class BusinessProjectListActivityModule {
    private BusinessProjectListActivity mBusinessProjectListActivity;

    //实例化参数的构造方法
    public BusinessProjectListActivityModule(BusinessProjectListActivity businessProjectListActivity) {
        this.mBusinessProjectListActivity = businessProjectListActivity;
    }

    // 绑定所需要数据，Key 为BusinessProjectListActivity
    @ActivityScope
    @Provides
    BusinessProjectListActivity provideMainActivity() {
        return mBusinessProjectListActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mBusinessProjectListActivity;
    }

    // 绑定所需布局文件
    @ActivityScope
    @Provides
    int setlayout() {
        // Bound as a plain, unqualified int, so every int injected from this component receives
        // this layout id. Dagger reports a second unqualified int binding in the same graph as a
        // duplicate.
        return R.layout.activity_business_project_list_item;
    }
}
