/*
 * ActivityScope Dagger component that injects a GuestListActivity, drawing on
 * GuestListActivityModule and on the bindings APPComponent exposes through provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.GuestListActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GuestListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = GuestListActivityModule.class)
public interface GuestListComponent {

    void inject(GuestListActivity guestListActivity);
}
