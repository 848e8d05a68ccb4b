/*
 * Dagger member injector for TrainFragment. injectMembers runs the BaseFragment injector on the
 * instance first and then sets trainPresenter from its provider. A null instance fails with a
 * NullPointerException. create() wraps the constructor.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.TrainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainFragment_MembersInjector implements MembersInjector<TrainFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TrainPresenter> trainPresenterProvider;

  public TrainFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TrainPresenter> trainPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert trainPresenterProvider != null;
    this.trainPresenterProvider = trainPresenterProvider;
  }

  @Override
  public void injectMembers(TrainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This runs after the superclass injection. The presenter is fetched from the provider on each
    // injectMembers call.
    instance.trainPresenter = trainPresenterProvider.get();
  }

  public static MembersInjector<TrainFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TrainPresenter> trainPresenterProvider) {
    return new TrainFragment_MembersInjector(supertypeInjector, trainPresenterProvider);
  }
}
