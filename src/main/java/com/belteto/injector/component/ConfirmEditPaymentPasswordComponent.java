/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * ConfirmEditPaymentPasswordActivityModule to supply bindings and inject the members of
 * ConfirmEditPaymentPasswordActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.ConfirmEditPaymentPasswordActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.ConfirmEditPaymentPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = ConfirmEditPaymentPasswordActivityModule.class)
public interface ConfirmEditPaymentPasswordComponent {

    void inject(ConfirmEditPaymentPasswordActivity confirmEditPaymentPasswordActivity);
}
