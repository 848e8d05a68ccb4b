/*
 * Declares an ActivityScope Dagger component that depends on APPComponent and uses
 * EditPaymentPasswordActivityModule to inject an EditPaymentPasswordActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.EditPaymentPasswordActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.EditPaymentPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = EditPaymentPasswordActivityModule.class)
public interface EditPaymentPasswordComponent {
    void inject(EditPaymentPasswordActivity activity);
}
