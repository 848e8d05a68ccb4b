/*
 * Dagger module that binds the one HelpActivity given to its constructor, so an activity-scoped
 * component can inject it.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.HelpActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpActivityModule {

    private HelpActivity mHelpActivity;

    public HelpActivityModule(HelpActivity _mHelpActivity) {
        mHelpActivity = _mHelpActivity;
    }

    /**
     * Only the activity type is bound. This module offers no Context binding.
     */
    @ActivityScope
    @Provides
    HelpActivity provideMainActivity() {
        return mHelpActivity;

    }
}
