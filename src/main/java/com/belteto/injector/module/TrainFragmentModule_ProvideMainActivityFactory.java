/*
 * Provides the TrainFragment held by a TrainFragmentModule to a Dagger component, which reaches it
 * by calling get() on this factory.
 */
package com.belteto.injector.module;

import com.belteto.ui.fragment.TrainFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class TrainFragmentModule_ProvideMainActivityFactory implements Factory<TrainFragment> {
  private final TrainFragmentModule module;

  public TrainFragmentModule_ProvideMainActivityFactory(TrainFragmentModule module) {  
    // This check only runs with assertions enabled; otherwise a null module fails at get() with a
    // NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public TrainFragment get() {  
    TrainFragment provided = module.provideMainActivity();
    // Rejects a null fragment, so a field injected from this factory is never left null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TrainFragment> create(TrainFragmentModule module) {  
    return new TrainFragmentModule_ProvideMainActivityFactory(module);
  }
}
