package com.belteto.injector.module;

import com.belteto.ui.activity.QuestionActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class QuestionActivityModule_ProvideMainActivityFactory implements Factory<QuestionActivity> {
  private final QuestionActivityModule module;

  public QuestionActivityModule_ProvideMainActivityFactory(QuestionActivityModule module) {  
    // Only checked with assertions enabled; otherwise a null module is stored and causes
    // NullPointerException at the module call.
    assert module != null;
    this.module = module;
  }

  @Override
  public QuestionActivity get() {  
    QuestionActivity provided = module.provideMainActivity();
    // Rejects a null QuestionActivity, so callers of get() never see null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<QuestionActivity> create(QuestionActivityModule module) {  
    return new QuestionActivityModule_ProvideMainActivityFactory(module);
  }
}
