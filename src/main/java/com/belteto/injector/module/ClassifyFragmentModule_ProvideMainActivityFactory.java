/*
 * Provides the ClassifyFragment to injection; this factory and the GetContext one wrap the same
 * ClassifyFragmentModule type, and each forwards get() to its provider method.
 */
package com.belteto.injector.module;

import com.belteto.ui.fragment.ClassifyFragment;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class ClassifyFragmentModule_ProvideMainActivityFactory implements Factory<ClassifyFragment> {
  private final ClassifyFragmentModule module;

  public ClassifyFragmentModule_ProvideMainActivityFactory(ClassifyFragmentModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassifyFragment get() {  
    ClassifyFragment provided = module.provideMainActivity();
    // Guarding against null here keeps the non-nullable contract of the provider method, so the
    // fragment handed out is always present.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClassifyFragment> create(ClassifyFragmentModule module) {  
    return new ClassifyFragmentModule_ProvideMainActivityFactory(module);
  }
}
