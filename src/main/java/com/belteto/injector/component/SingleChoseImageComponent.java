/*
 * Dagger component under ActivityScope that injects a SingleChoseImageActivity, using
 * SingleChoseImageActivityModule together with the bindings APPComponent exposes as provision
 * methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.SingleChoseImageActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.SingleChoseImageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = SingleChoseImageActivityModule.class)
public interface SingleChoseImageComponent {

    void inject(SingleChoseImageActivity singleChoseImageActivity);
}
