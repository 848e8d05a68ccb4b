/*
 * ActivityScope Dagger component that injects a LoginActivity from LoginActivityModule and from
 * the provision methods of APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.LoginActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = LoginActivityModule.class)
public interface LoginActivityComponent {

    void inject(LoginActivity loginActivity);
}
