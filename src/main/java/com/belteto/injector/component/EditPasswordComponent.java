/*
 * Declares an ActivityScope Dagger component that injects an EditPasswordActivity, drawing on
 * APPComponent and the EditPasswordActivityModule.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.EditPasswordActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.EditPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = EditPasswordActivityModule.class)
public interface EditPasswordComponent {
    void inject(EditPasswordActivity activity);
}
