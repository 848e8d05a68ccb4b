/*
 * Dagger module that binds only the SingleChoseImageActivity passed to its constructor; no Context
 * is bound here, so any Context dependency must come from another module.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SingleChoseImageActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SingleChoseImageActivityModule {
    private SingleChoseImageActivity mSingleChoseImageActivity;

    public SingleChoseImageActivityModule(SingleChoseImageActivity _mSingleChoseImageActivity) {
        mSingleChoseImageActivity = _mSingleChoseImageActivity;
    }

    @ActivityScope
    @Provides
    SingleChoseImageActivity provideMainActivity() {
        // Returns the instance stored at construction; the scope keeps it per component.
        return mSingleChoseImageActivity;
    }

}
