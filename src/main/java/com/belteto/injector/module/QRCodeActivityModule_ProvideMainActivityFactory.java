package com.belteto.injector.module;

import com.belteto.ui.activity.QRCodeActivity;

import dagger.internal.Factory;

/**
 * Calls module.provideMainActivity() on every get(); nothing is cached here.
 */
public final class QRCodeActivityModule_ProvideMainActivityFactory implements Factory<QRCodeActivity> {
  private final QRCodeActivityModule module;

  public QRCodeActivityModule_ProvideMainActivityFactory(QRCodeActivityModule module) {  
    // A null module gets past this line when assertions are disabled and fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public QRCodeActivity get() {  
    QRCodeActivity provided = module.provideMainActivity();
    // Null from the module throws NullPointerException with this fixed message instead of being
    // returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation method with the same effect as the constructor.
   */
  public static Factory<QRCodeActivity> create(QRCodeActivityModule module) {  
    return new QRCodeActivityModule_ProvideMainActivityFactory(module);
  }
}
