/*
 * Dagger module that binds the one MainActivity passed in, so an activity-scoped component can
 * inject it.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MainActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MainActivityModule {

    private MainActivity mMainActivity;

    public MainActivityModule(MainActivity _mainactivity) {
        mMainActivity = _mainactivity;
    }

    /**
     * Only the activity type is bound, and the same stored object is returned every time.
     */
    @ActivityScope
    @Provides
    MainActivity provideMainActivity() {
        return mMainActivity;
    }
}
