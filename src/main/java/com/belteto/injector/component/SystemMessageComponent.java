/*
 * Dagger component under ActivityScope that injects a SystemMessageListActivity, using
 * SystemMessageActivityModule together with the bindings APPComponent exposes as provision
 * methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SystemMessageActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SystemMessageListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SystemMessageActivityModule.class)
public interface SystemMessageComponent {

    void inject(SystemMessageListActivity systemMessageListActivity);
}
