/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * AuthenticationActivityModule to inject the members of AuthenticationActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.AuthenticationActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AuthenticationActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = AuthenticationActivityModule.class)
public interface AuthenticationComponent {

    void inject(AuthenticationActivity authenticationActivity);
}
