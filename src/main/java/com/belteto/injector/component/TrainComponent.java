/*
 * ActivityScope Dagger component that injects a TrainFragment from TrainFragmentModule and from
 * the provision methods of APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.TrainFragmentModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.fragment.TrainFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = TrainFragmentModule.class)
public interface TrainComponent {

    void inject(TrainFragment trainFragment);
}
