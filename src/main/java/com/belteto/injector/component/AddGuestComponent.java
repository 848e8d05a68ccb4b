/*
 * Activity-scoped Dagger component that combines APPComponent's RemoteAPI with
 * AddGuestActivityModule's bindings to inject AddGuestActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.AddGuestActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AddGuestActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = AddGuestActivityModule.class)
public interface AddGuestComponent {

    void inject(AddGuestActivity addGuestActivity);
}
