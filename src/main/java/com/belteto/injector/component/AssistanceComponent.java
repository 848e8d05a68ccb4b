/*
 * Activity-scoped Dagger component that uses APPComponent's bindings and AssistanceActivityModule
 * to inject the members of AssistanceActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.AssistanceActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.AssistanceActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = AssistanceActivityModule.class)
public interface AssistanceComponent {

    void inject(AssistanceActivity assistanceActivity);
}
