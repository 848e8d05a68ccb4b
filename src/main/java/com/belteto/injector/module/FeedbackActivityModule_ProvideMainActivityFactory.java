/*
 * Provides a FeedBackActivity to injection through a FeedbackActivityModule, whose
 * provideMainActivity() is called on each request; the factory adds only a null check.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.FeedBackActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class FeedbackActivityModule_ProvideMainActivityFactory implements Factory<FeedBackActivity> {
  private final FeedbackActivityModule module;

  public FeedbackActivityModule_ProvideMainActivityFactory(FeedbackActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedBackActivity get() {  
    FeedBackActivity provided = module.provideMainActivity();
    // A null activity ends the request with a NullPointerException, so injected fields never
    // receive null from this factory.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FeedBackActivity> create(FeedbackActivityModule module) {  
    return new FeedbackActivityModule_ProvideMainActivityFactory(module);
  }
}
