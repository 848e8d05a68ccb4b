/*
 * Dagger module that gives an activity-scoped component one GoodsInfoFragment and a Context taken
 * from that fragment.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.GoodsInfoFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class GoodsInfoFragmentModule {

    private GoodsInfoFragment mGoodsInfoFragment;

    public GoodsInfoFragmentModule(GoodsInfoFragment _mGoodsInfoFragment) {
        mGoodsInfoFragment = _mGoodsInfoFragment;
    }

    @ActivityScope
    @Provides
    GoodsInfoFragment provideMainActivity() {
        return mGoodsInfoFragment;
    }
    /**
     * The Context is not stored at construction. It is read through the fragment's getContext()
     * when the binding is resolved, so it reflects the fragment at that moment.
     */
    @ActivityScope
    @Provides
    Context getContext(){return mGoodsInfoFragment.getContext();}

}
