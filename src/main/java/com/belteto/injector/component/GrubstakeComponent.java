/*
 * Dagger component under ActivityScope that injects a GrubstakeFragment, using
 * GrubstakeFragmentModule plus the bindings APPComponent exposes as provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.GrubstakeFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.GrubstakeFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = GrubstakeFragmentModule.class)
public interface GrubstakeComponent {

    void inject(GrubstakeFragment grubstakeFragment);
}
