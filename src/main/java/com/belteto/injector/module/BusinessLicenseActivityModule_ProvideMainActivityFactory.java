/*
 * Supplies a BusinessLicenseActivity through dagger's Factory interface by delegating to the one
 * BusinessLicenseActivityModule it was built with; create() and the constructor build the same
 * thing.
 */
package com.belteto.injector.module;

import com.belteto.ui.activity.BusinessLicenseActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class BusinessLicenseActivityModule_ProvideMainActivityFactory implements Factory<BusinessLicenseActivity> {
  private final BusinessLicenseActivityModule module;

  public BusinessLicenseActivityModule_ProvideMainActivityFactory(BusinessLicenseActivityModule module) {  
    // The assert only runs when assertions are enabled; otherwise a null module is stored and the
    // first get() fails instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public BusinessLicenseActivity get() {  
    BusinessLicenseActivity provided = module.provideMainActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BusinessLicenseActivity> create(BusinessLicenseActivityModule module) {  
    return new BusinessLicenseActivityModule_ProvideMainActivityFactory(module);
  }
}
