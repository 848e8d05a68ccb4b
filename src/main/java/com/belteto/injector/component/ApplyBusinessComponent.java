/*
 * Dagger component in ActivityScope that draws on APPComponent's bindings and
 * ApplyBusinessActivityModule to inject the members of ApplyBusinessActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.ApplyBusinessActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.ApplyBusinessActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = ApplyBusinessActivityModule.class)
public interface ApplyBusinessComponent {

    void inject(ApplyBusinessActivity applyBusinessActivity);
}
