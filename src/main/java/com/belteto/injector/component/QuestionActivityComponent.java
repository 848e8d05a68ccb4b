/*
 * ActivityScope Dagger component that injects a QuestionActivity; bindings come from
 * QuestionActivityModule and from APPComponent's provision methods.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.QuestionActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.QuestionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = QuestionActivityModule.class)
public interface QuestionActivityComponent {

    void inject(QuestionActivity questionActivity);
}
