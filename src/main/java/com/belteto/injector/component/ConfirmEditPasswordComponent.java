/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * ConfirmEditPasswordActivityModule to supply and inject the members of
 * ConfirmEditPasswordActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.ConfirmEditPasswordActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.ConfirmEditPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = ConfirmEditPasswordActivityModule.class)
public interface ConfirmEditPasswordComponent {

    void inject(ConfirmEditPasswordActivity confirmEditPasswordActivity);
}
