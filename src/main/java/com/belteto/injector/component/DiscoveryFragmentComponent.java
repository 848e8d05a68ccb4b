/*
 * Declares a Dagger component, scoped by ActivityScope, that depends on APPComponent and uses
 * DiscoveryFragmentModule to inject a DiscoveryFragment's members.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.DiscoveryFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.DiscoveryFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = DiscoveryFragmentModule.class)
public interface DiscoveryFragmentComponent {
    void inject(DiscoveryFragment fragment);

}
