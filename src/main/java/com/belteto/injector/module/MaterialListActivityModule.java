/*
 * Dagger module that binds one MaterialListActivity for an activity-scoped component, both as its
 * own type and as a Context.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MaterialListActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MaterialListActivityModule {
    private MaterialListActivity materialListActivity;

    public MaterialListActivityModule(MaterialListActivity materialListActivity) {
        this.materialListActivity = materialListActivity;
    }

    @ActivityScope
    @Provides
    MaterialListActivity provideAuthenticationActivity(){return materialListActivity;}

    /**
     * Dagger keys this binding by its Context return type, not by the method name. Context
     * requests in this component therefore receive the activity itself.
     */
    @ActivityScope
    @Provides
    Context getAuthenticationActivity(){return materialListActivity;}
}
