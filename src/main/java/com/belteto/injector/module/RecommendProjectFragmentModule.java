/*
 * Dagger module that binds the RecommendProjectFragment passed to its constructor, and that
 * fragment's Context, into the graph; under @ActivityScope each component reuses one value per
 * binding.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.RecommendProjectFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendProjectFragmentModule {
    private RecommendProjectFragment mRecommendProjectFragment;

    public RecommendProjectFragmentModule(RecommendProjectFragment _mRecommendProjectFragment) {
        mRecommendProjectFragment = _mRecommendProjectFragment;
    }

    @ActivityScope
    @Provides
    RecommendProjectFragment provideMainActivity() {
        return mRecommendProjectFragment;
    }

    @ActivityScope
    @Provides
    Context mContext() {
        // The context is read when it is first provided, so the component must inject after the
        // fragment is attached, while getContext() is non-null.
        return mRecommendProjectFragment.getContext();
    }
}
