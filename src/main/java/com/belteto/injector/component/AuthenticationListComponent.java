/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * AuthenticationListActivityModule to supply and inject the members of AuthenticationListActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.AuthenticationListActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AuthenticationListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = AuthenticationListActivityModule.class)
public interface AuthenticationListComponent {

    void inject(AuthenticationListActivity authenticationListActivity);
}
