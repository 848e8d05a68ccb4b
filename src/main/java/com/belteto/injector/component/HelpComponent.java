/*
 * ActivityScope Dagger component that fills a HelpActivity's injected members from
 * HelpActivityModule and from bindings exposed by APPComponent.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.HelpActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.HelpActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = HelpActivityModule.class)
public interface HelpComponent {

    void inject(HelpActivity helpActivity);
}
