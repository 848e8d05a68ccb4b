/*
 * Builds a new TrainPresenter on each get() call. It takes a RemoteAPI and the TrainFragment from
 * their providers and passes them to the constructor. The members injector then fills any injected
 * members before the instance is returned.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.TrainFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainPresenter_Factory implements Factory<TrainPresenter> {
  private final MembersInjector<TrainPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<TrainFragment> trainFragmentProvider;

  public TrainPresenter_Factory(
      MembersInjector<TrainPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<TrainFragment> trainFragmentProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument is
    // stored and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert trainFragmentProvider != null;
    this.trainFragmentProvider = trainFragmentProvider;
  }

  @Override
  public TrainPresenter get() {
	TrainPresenter trainPresenter = new TrainPresenter(remoteAPIProvider.get(), trainFragmentProvider.get());
    // Runs after construction, so members it injects are not yet set while the constructor
    // attaches the view.
    membersInjector.injectMembers(trainPresenter);
    return trainPresenter;
  }

  public static Factory<TrainPresenter> create(
      MembersInjector<TrainPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<TrainFragment> trainFragmentProvider) {
    return new TrainPresenter_Factory(membersInjector, remoteAPIProvider, trainFragmentProvider);
  }
}
