/*
 * Factory that builds DiscoveryPresenter by calling SearchBusinessModule.discoveryPresenter with a
 * RemoteAPI taken from its provider. create() wraps the constructor, and get() does the work on
 * every call.
 */
package com.belteto.injector.module;

import com.belteto.global.RemoteAPI;
import com.belteto.mvp.presenter.DiscoveryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchBusinessModule_DiscoveryPresenterFactory implements Factory<DiscoveryPresenter> {
  private final SearchBusinessModule module;
  private final Provider<RemoteAPI> remoteAPIProvider;

  public SearchBusinessModule_DiscoveryPresenterFactory(
      SearchBusinessModule module, Provider<RemoteAPI> remoteAPIProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null is stored and fails
    // later inside get().
    assert module != null;
    this.module = module;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
  }

  @Override
  public DiscoveryPresenter get() {
    // Each call fetches a RemoteAPI and builds a fresh presenter; this factory caches nothing
    // itself.
    DiscoveryPresenter provided = module.discoveryPresenter(remoteAPIProvider.get());
    if (provided == null) {
      // A null from the module is stopped here rather than reaching injection sites.
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DiscoveryPresenter> create(
      SearchBusinessModule module, Provider<RemoteAPI> remoteAPIProvider) {
    return new SearchBusinessModule_DiscoveryPresenterFactory(module, remoteAPIProvider);
  }
}
