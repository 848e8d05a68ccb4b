/*
 * Dagger module that supplies one RecommendBusinessFragment and a Context obtained from it to an
 * activity-scoped component.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.RecommendBusinessFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendBusinessFragmentModule {
    private RecommendBusinessFragment mRecommendBusinessFragment;

    public RecommendBusinessFragmentModule(RecommendBusinessFragment _mRecommendBusinessFragment) {
        mRecommendBusinessFragment = _mRecommendBusinessFragment;
    }

    @ActivityScope
    @Provides
    RecommendBusinessFragment provideMainActivity() {
        return mRecommendBusinessFragment;
    }
    /**
     * Dagger keys this binding by its Context return type, so the method name plays no part. The
     * fragment's getContext() is called at resolution time, so the fragment's state then
     * determines what is injected.
     */
    @ActivityScope
    @Provides
    Context mContext(){return mRecommendBusinessFragment.getContext();}
}
