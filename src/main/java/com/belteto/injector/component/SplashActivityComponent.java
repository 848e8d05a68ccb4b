/*
 * Dagger component under ActivityScope that injects a SplashActivity, using SplashActivityModule
 * together with bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SplashActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SplashActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SplashActivityModule.class)
public interface SplashActivityComponent {

    void inject(SplashActivity splashActivity);
}
