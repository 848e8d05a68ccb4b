/*
 * Dagger module that binds one GuestListActivity for an activity-scoped component, both as its own
 * type and as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GuestListActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class GuestListActivityModule {

    private GuestListActivity mGuestListActivity;

    public GuestListActivityModule(GuestListActivity mGuestListActivity) {
        this.mGuestListActivity = mGuestListActivity;
    }

    @ActivityScope
    @Provides
    GuestListActivity provideMainActivity() {
        return mGuestListActivity;

    }

    /**
     * The activity itself is the Context handed out, so within one component both bindings share
     * one object.
     */
    @ActivityScope
    @Provides
    Context getContext(){
        return mGuestListActivity;
    }
}
