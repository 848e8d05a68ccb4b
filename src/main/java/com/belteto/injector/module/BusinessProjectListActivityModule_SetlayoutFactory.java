/*
 * Supplies an Integer, whatever BusinessProjectListActivityModule.setlayout() returns, to
 * injection through the Factory interface; the module is fixed when the factory is created.
 */
package com.belteto.injector.module;

import dagger.internal.Factory;

/**
 * Calls module.setlayout() on every get(); nothing is cached here.
 */
public final class BusinessProjectListActivityModule_SetlayoutFactory implements Factory<Integer> {
  private final BusinessProjectListActivityModule module;

  public BusinessProjectListActivityModule_SetlayoutFactory(BusinessProjectListActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    Integer provided = module.setlayout();
    // Rejecting null here means injected code can unbox the Integer to int without a
    // NullPointerException on unboxing.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(BusinessProjectListActivityModule module) {  
    return new BusinessProjectListActivityModule_SetlayoutFactory(module);
  }
}
