/*
 * Dagger module that supplies one MyChildListFragment and a Context drawn from it to an
 * activity-scoped component.
 */
package com.belteto.injector.module;

import android.content.Context;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.MyChildListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class MyChildActivityModule {

    private MyChildListFragment myChildListFragment;

    public MyChildActivityModule(MyChildListFragment _mMyChildListFragment) {
        myChildListFragment = _mMyChildListFragment;
    }

    @ActivityScope
    @Provides
    MyChildListFragment provideMainActivity() {
        return myChildListFragment;
    }

    /**
     * The binding is identified by its Context return type, not the method name. The context is
     * requested from the fragment only when the binding is resolved.
     */
    @ActivityScope
    @Provides
    Context getCOntext(){return myChildListFragment.getContext();};
}
