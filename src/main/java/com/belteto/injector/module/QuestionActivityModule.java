/*
 * Dagger module that binds the one QuestionActivity given to its constructor for injection within
 * an activity-scoped component.
 */
package com.belteto.injector.module;

import com.belteto.injector.scope.ActivityScope;
import com.belteto.ui.activity.QuestionActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class QuestionActivityModule {

    private QuestionActivity mQuestionActivity;

    public QuestionActivityModule(QuestionActivity _mQuestionActivity) {
        mQuestionActivity = _mQuestionActivity;
    }

    /**
     * Returns the same stored activity on every call. No Context is bound here.
     */
    @ActivityScope
    @Provides
    QuestionActivity provideMainActivity() {
        return mQuestionActivity;
    }
}
