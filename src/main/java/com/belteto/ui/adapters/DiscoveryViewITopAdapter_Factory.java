/*
 * Builds the grade tab adapter: get() takes a flag and a DiscoveryPresenter from their providers,
 * passes both to the constructor, and then runs the members injector on the new instance. The
 * order matters, because injection needs the constructed object.
 */
package com.belteto.ui.adapters;

import com.belteto.mvp.presenter.DiscoveryPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryViewITopAdapter_Factory implements Factory<DiscoveryViewITopAdapter> {
  private final MembersInjector<DiscoveryViewITopAdapter> membersInjector;

  /**
   * Provides an Integer, but the constructor takes an int, so a null value would throw on
   * unboxing.
   */
  private final Provider<Integer> flagProvider;

  private final Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider;

  public DiscoveryViewITopAdapter_Factory(
      MembersInjector<DiscoveryViewITopAdapter> membersInjector,
      Provider<Integer> flagProvider,
      Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
    assert _mDiscoveryPresenterProvider != null;
    this._mDiscoveryPresenterProvider = _mDiscoveryPresenterProvider;
  }

  @Override
  public DiscoveryViewITopAdapter get() {
    DiscoveryViewITopAdapter instance =
        new DiscoveryViewITopAdapter(flagProvider.get(), _mDiscoveryPresenterProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry that only wraps the arguments in a new factory.
   */
  public static Factory<DiscoveryViewITopAdapter> create(
      MembersInjector<DiscoveryViewITopAdapter> membersInjector,
      Provider<Integer> flagProvider,
      Provider<DiscoveryPresenter> _mDiscoveryPresenterProvider) {
    return new DiscoveryViewITopAdapter_Factory(
        membersInjector, flagProvider, _mDiscoveryPresenterProvider);
  }
}
