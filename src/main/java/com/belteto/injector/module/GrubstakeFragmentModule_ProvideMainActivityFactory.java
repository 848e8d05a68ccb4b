/*
 * Provides the GrubstakeFragment to injection by forwarding each get() to
 * GrubstakeFragmentModule.provideMainActivity(); the module is set once in the constructor.
 */
package com.belteto.injector.module;

import com.belteto.ui.fragment.GrubstakeFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class GrubstakeFragmentModule_ProvideMainActivityFactory implements Factory<GrubstakeFragment> {
  private final GrubstakeFragmentModule module;

  public GrubstakeFragmentModule_ProvideMainActivityFactory(GrubstakeFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GrubstakeFragment get() {  
    GrubstakeFragment provided = module.provideMainActivity();
    // A null fragment becomes a NullPointerException with a fixed message, so no consumer receives
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GrubstakeFragment> create(GrubstakeFragmentModule module) {  
    // create() builds the same factory as the constructor and returns it as the Factory interface
    // type.
    return new GrubstakeFragmentModule_ProvideMainActivityFactory(module);
  }
}
