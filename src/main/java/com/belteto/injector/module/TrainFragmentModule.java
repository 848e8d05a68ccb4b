/*
 * Dagger module that binds the TrainFragment passed to its constructor and its Context, each
 * reused within a component by @ActivityScope.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.TrainFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainFragmentModule {
    private TrainFragment mTrainFragment;

    public TrainFragmentModule(TrainFragment trainFragment) {
        mTrainFragment = trainFragment;
    }

    @ActivityScope
    @Provides
    TrainFragment provideMainActivity() {
        return mTrainFragment;
    }

    @ActivityScope
    @Provides
    Context getContext(){
        // Read from the fragment at provision time, so injection must happen after attach, when
        // the context is non-null.
        return mTrainFragment.getContext();
    }
}
