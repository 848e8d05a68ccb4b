/*
 * ActivityScope Dagger component that injects a MainActivity from MainActivityModule and from the
 * provision methods of APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.MainActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = MainActivityModule.class)
public interface MainActivityComponent {

    void inject(MainActivity mainActivity);
}
