/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * AuthenticationItemSubmitActivityModule to supply and inject the members of
 * AuthenticationItemSubmitActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.AuthenticationItemSubmitActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AuthenticationItemSubmitActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = AuthenticationItemSubmitActivityModule.class)
public interface AuthenticationItemSubmitComponent {

    void inject(AuthenticationItemSubmitActivity authenticationItemSubmitActivity);
}
