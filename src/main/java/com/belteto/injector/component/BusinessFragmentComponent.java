/*
 * Dagger component that injects BusinessFragment using APPComponent and BusinessFragmentModule,
 * scoped with ActivityScope even though its target is a fragment.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.BusinessFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.BusinessFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = BusinessFragmentModule.class)
public interface BusinessFragmentComponent {

    void inject(BusinessFragment businessFragment);
}
