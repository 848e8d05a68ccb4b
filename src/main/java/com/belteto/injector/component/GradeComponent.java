/*
 * A Dagger component that injects GradeActivity from GradeActivityModule plus what APPComponent
 * exposes, under ActivityScope.
 */
package com.belteto.injector.component;

import com.belteto.injector.module.GradeActivityModule;
import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.GradeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = APPComponent.class, modules = GradeActivityModule.class)
public interface GradeComponent {

    void inject(GradeActivity gradeActivity);
}
