/*
 * Provides the BusinessProjectListActivity to dependency injection; the factory keeps the module
 * passed at construction and forwards each get() to its provideMainActivity(). The same module
 * type also backs the GetContext and Setlayout factories.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.BusinessProjectListActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class BusinessProjectListActivityModule_ProvideMainActivityFactory implements Factory<BusinessProjectListActivity> {
  private final BusinessProjectListActivityModule module;

  public BusinessProjectListActivityModule_ProvideMainActivityFactory(BusinessProjectListActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BusinessProjectListActivity get() {  
    BusinessProjectListActivity provided = module.provideMainActivity();
    // get() never returns null: a null from the module is reported as a NullPointerException at
    // the point of injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BusinessProjectListActivity> create(BusinessProjectListActivityModule module) {  
    return new BusinessProjectListActivityModule_ProvideMainActivityFactory(module);
  }
}
