/*
 * Builds GoodsInfoPresenter instances for Dagger. Each get() pulls a RemoteAPI and a
 * GoodsInfoFragment from the providers, runs the package-private constructor, then applies member
 * injection to the new object.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.GoodsInfoFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsInfoPresenter_Factory implements Factory<GoodsInfoPresenter> {
  private final MembersInjector<GoodsInfoPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<GoodsInfoFragment> _mGoodsInfoFragmentProvider;

  public GoodsInfoPresenter_Factory(
      MembersInjector<GoodsInfoPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GoodsInfoFragment> _mGoodsInfoFragmentProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider
    // surfaces later, as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mGoodsInfoFragmentProvider != null;
    this._mGoodsInfoFragmentProvider = _mGoodsInfoFragmentProvider;
  }

  @Override
  public GoodsInfoPresenter get() {
    GoodsInfoPresenter instance =
        new GoodsInfoPresenter(remoteAPIProvider.get(), _mGoodsInfoFragmentProvider.get());
    // Member injection runs after construction, so any injected fields are still unset while the
    // constructor calls attachView.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoodsInfoPresenter> create(
      MembersInjector<GoodsInfoPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GoodsInfoFragment> _mGoodsInfoFragmentProvider) {
    return new GoodsInfoPresenter_Factory(
        membersInjector, remoteAPIProvider, _mGoodsInfoFragmentProvider);
  }
}
