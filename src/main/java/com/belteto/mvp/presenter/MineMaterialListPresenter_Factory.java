/*
 * Supplies MineMaterialListPresenter for Dagger by combining a RemoteAPI provider with a
 * MineMaterialListFragment provider. get() constructs the presenter with both values and then
 * applies member injection. The presenter attaches that fragment as its view and takes its context
 * from it, so the provider has to yield the fragment the presenter serves.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.MineMaterialListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineMaterialListPresenter_Factory implements Factory<MineMaterialListPresenter> {
  private final MembersInjector<MineMaterialListPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<MineMaterialListFragment> mineMaterialListFragmentProvider;

  public MineMaterialListPresenter_Factory(
      MembersInjector<MineMaterialListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MineMaterialListFragment> mineMaterialListFragmentProvider) {
    // These checks are Java assertions, active only when assertions are enabled; with them off, a
    // null provider is accepted and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mineMaterialListFragmentProvider != null;
    this.mineMaterialListFragmentProvider = mineMaterialListFragmentProvider;
  }

  @Override
  public MineMaterialListPresenter get() {
    MineMaterialListPresenter instance =
        new MineMaterialListPresenter(
            remoteAPIProvider.get(), mineMaterialListFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor that returns the same factory typed as Factory.
   */
  public static Factory<MineMaterialListPresenter> create(
      MembersInjector<MineMaterialListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MineMaterialListFragment> mineMaterialListFragmentProvider) {
    return new MineMaterialListPresenter_Factory(
        membersInjector, remoteAPIProvider, mineMaterialListFragmentProvider);
  }
}
