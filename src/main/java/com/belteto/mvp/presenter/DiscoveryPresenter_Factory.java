package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.DiscoveryFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DiscoveryPresenter. It uses the injected two-argument constructor, never the
 * RemoteAPI-only one.
 */
public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
  private final MembersInjector<DiscoveryPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<DiscoveryFragment> mDiscoveryFragmentProvider;
  
  public DiscoveryPresenter_Factory(
      MembersInjector<DiscoveryPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<DiscoveryFragment> mDiscoveryFragmentProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mDiscoveryFragmentProvider != null;
    this.mDiscoveryFragmentProvider = mDiscoveryFragmentProvider;
  }

  @Override
  public DiscoveryPresenter get() {
    DiscoveryPresenter instance =
        new DiscoveryPresenter(remoteAPIProvider.get(), mDiscoveryFragmentProvider.get());
    // Runs after construction, so the fragment is already attached as the view when injected
    // members are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DiscoveryPresenter> create(
      MembersInjector<DiscoveryPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<DiscoveryFragment> mDiscoveryFragmentProvider) {
    return new DiscoveryPresenter_Factory(membersInjector, remoteAPIProvider, mDiscoveryFragmentProvider);
  }
}
