/*
 * Dagger component in ActivityScope that depends on APPComponent and uses
 * ContentImageActivityModule to inject the members of ContentImageActivity.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.ContentImageActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.ContentImageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = ContentImageActivityModule.class)
public interface ContentImageComponent {

    void inject(ContentImageActivity contentImageActivity);
}
