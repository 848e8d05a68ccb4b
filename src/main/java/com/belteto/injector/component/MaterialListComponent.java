/*
 * Dagger component under ActivityScope that injects a MaterialListActivity, combining
 * MaterialListActivityModule with bindings exposed by APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MaterialListActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MaterialListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MaterialListActivityModule.class)
public interface MaterialListComponent {

    void inject(MaterialListActivity materialListActivity);
}
