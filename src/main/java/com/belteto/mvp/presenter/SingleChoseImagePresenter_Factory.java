/*
 * Supplies SingleChoseImagePresenter instances to Dagger. get obtains the RemoteAPI and the
 * SingleChoseImageActivity from their providers and passes them to the presenter's constructor.
 * The members injector then fills any injected members of the new object. The static create method
 * builds the factory from the members injector and the two providers.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.SingleChoseImageActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleChoseImagePresenter_Factory implements Factory<SingleChoseImagePresenter> {
  private final MembersInjector<SingleChoseImagePresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<SingleChoseImageActivity> _mSingleChoseImageActivityProvider;

  public SingleChoseImagePresenter_Factory(
      MembersInjector<SingleChoseImagePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SingleChoseImageActivity> _mSingleChoseImageActivityProvider) {
    // Assertions are off by default on the JVM, so these checks catch a null dependency only when
    // assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mSingleChoseImageActivityProvider != null;
    this._mSingleChoseImageActivityProvider = _mSingleChoseImageActivityProvider;
  }

  @Override
  public SingleChoseImagePresenter get() {
    // Each get builds a new presenter; the factory caches no instances.
    SingleChoseImagePresenter instance =
        new SingleChoseImagePresenter(
            remoteAPIProvider.get(), _mSingleChoseImageActivityProvider.get());
    // Runs after construction, so member injection works on a presenter whose view is already
    // attached.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SingleChoseImagePresenter> create(
      MembersInjector<SingleChoseImagePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<SingleChoseImageActivity> _mSingleChoseImageActivityProvider) {
    return new SingleChoseImagePresenter_Factory(
        membersInjector, remoteAPIProvider, _mSingleChoseImageActivityProvider);
  }
}
