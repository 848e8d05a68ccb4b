/*
 * ActivityScope Dagger component that injects a SignUpActivity from SignUpActivityModule and from
 * the provision methods of APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SignUpActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SignUpActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SignUpActivityModule.class)
public interface SignUpComponent {

    void inject(SignUpActivity signUpActivity);
}
