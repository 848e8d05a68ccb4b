/*
 * Dagger component under ActivityScope that injects a SigningActivity, using SigningActivityModule
 * together with bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SigningActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SigningActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SigningActivityModule.class)
public interface SigningComponent {

    void inject(SigningActivity signingActivity);
}
