/*
 * Dagger component under ActivityScope that injects a SettingActivity, using SettingActivityModule
 * together with bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SettingActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SettingActivityModule.class)
public interface SettingComponent {

    void inject(SettingActivity settingActivity);
}
