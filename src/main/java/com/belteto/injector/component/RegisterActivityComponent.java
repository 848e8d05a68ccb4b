/*
 * Dagger component under ActivityScope that injects a RegisterActivity, using
 * RegisterActivityModule together with the bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.RegisterActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = RegisterActivityModule.class)
public interface RegisterActivityComponent {

    void inject(RegisterActivity registerActivity);
}
