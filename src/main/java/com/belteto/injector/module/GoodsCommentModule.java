/*
 * Dagger module that lends one GoodsCommentActivity to an activity-scoped component, both as the
 * concrete activity type and as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GoodsCommentActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsCommentModule {

    private GoodsCommentActivity mGoodsCommentActivity;

    public GoodsCommentModule(GoodsCommentActivity _mGoodsCommentActivity) {
        mGoodsCommentActivity = _mGoodsCommentActivity;
    }

    @ActivityScope
    @Provides
    GoodsCommentActivity provideMainActivity() {
        return mGoodsCommentActivity;
    }
    /**
     * The Context binding is the activity object itself, so both bindings hand out the same
     * instance within one component.
     */
    @ActivityScope
    @Provides
    Context getContext(){return mGoodsCommentActivity;}

}
