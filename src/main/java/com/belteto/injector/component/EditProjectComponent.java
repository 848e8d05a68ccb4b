/*
 * A Dagger component that injects EditProjectActivity from EditProjectActivityModule plus what
 * APPComponent exposes, under ActivityScope.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.EditProjectActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.EditProjectActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = EditProjectActivityModule.class)
public interface EditProjectComponent {

    void inject(EditProjectActivity editProjectActivity);
}
