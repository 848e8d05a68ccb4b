/*
 * Binds the EditProjectActivity received by the constructor into an activity-scoped graph under
 * two keys, its own type and Context. Both providers return that single stored activity, so
 * dependencies asking for either key get the same screen.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.EditProjectActivity;

import dagger.Provides;

@dagger.Module
public class EditProjectActivityModule {
    private EditProjectActivity mEditProjectActivity;

    //实例化参数的构造方法
    public EditProjectActivityModule(EditProjectActivity editProjectActivity) {
        mEditProjectActivity = editProjectActivity;
    }

    // 绑定所需要数据，Key 为EditProjectActivity
    @ActivityScope
    @Provides
    EditProjectActivity provideMainActivity() {
        return mEditProjectActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mEditProjectActivity;
    }


}
