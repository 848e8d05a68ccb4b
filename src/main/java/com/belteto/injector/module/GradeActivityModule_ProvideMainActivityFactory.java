/*
 * Supplies the GradeActivity to injection through GradeActivityModule.provideMainActivity(); the
 * same module type also backs the GetContext factory.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.GradeActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class GradeActivityModule_ProvideMainActivityFactory implements Factory<GradeActivity> {
  private final GradeActivityModule module;

  public GradeActivityModule_ProvideMainActivityFactory(GradeActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GradeActivity get() {  
    GradeActivity provided = module.provideMainActivity();
    // get() either returns a non-null activity or throws; it never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor; both store the module as given.
   */
  public static Factory<GradeActivity> create(GradeActivityModule module) {  
    return new GradeActivityModule_ProvideMainActivityFactory(module);
  }
}
