/*
 * Activity-scoped Dagger component that combines APPComponent's RemoteAPI with
 * AddProjectActivityModule's bindings to inject AddProjectActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.AddProjectActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AddProjectActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = AddProjectActivityModule.class)
public interface AddProjectComponent {

    void inject(AddProjectActivity addProjectActivity);
}
