/*
 * Exposes the ContentImageActivity received by the constructor to an activity-scoped component as
 * both ContentImageActivity and Context. Both providers return the same stored activity, so every
 * injected collaborator works against one screen.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.ContentImageActivity;

import dagger.Provides;

@dagger.Module
public class ContentImageActivityModule {
    private ContentImageActivity mContentImageActivity;

    //实例化参数的构造方法
    public ContentImageActivityModule(ContentImageActivity contentImageActivity) {
        mContentImageActivity = contentImageActivity;
    }

    // 绑定所需要数据，Key 为ContentImageActivity
    @ActivityScope
    @Provides
    ContentImageActivity provideMainActivity() {
        return mContentImageActivity;
    }

    // 绑定所需要数据的上下文
    @ActivityScope
    @Provides
    Context getContext() {
        return mContentImageActivity;
    }


}
