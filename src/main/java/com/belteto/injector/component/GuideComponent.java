/*
 * ActivityScope Dagger component that fills a GuideActivity's injected members from
 * GuideActivityModule and from bindings exposed by APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.GuideActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GuideActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = GuideActivityModule.class)
public interface GuideComponent {

    void inject(GuideActivity guideActivity);
}
