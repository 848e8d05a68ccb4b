/*
 * Dagger component that injects ClassifyFragment using APPComponent and ClassifyFragmentModule,
 * scoped with ActivityScope even though its target is a fragment.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.ClassifyFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.ClassifyFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = ClassifyFragmentModule.class)
public interface ClassifyComponent {

    void inject(ClassifyFragment classifyFragment);
}
