/*
 * Dagger component under ActivityScope that injects a MineMaterialListFragment, combining
 * MineMaterialListFragmentModule with the bindings exposed by APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MineMaterialListFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.MineMaterialListFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MineMaterialListFragmentModule.class)
public interface MineMaterialListFragmentComponent {

    void inject(MineMaterialListFragment mineMaterialListFragment);
}
