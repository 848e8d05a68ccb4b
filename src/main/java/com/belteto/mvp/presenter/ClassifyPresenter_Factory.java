/*
 * Creates a new ClassifyPresenter on every get call. It takes a RemoteAPI and a ClassifyFragment
 * from providers, then runs the members injector on the result. Nothing is cached.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.fragment.ClassifyFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyPresenter_Factory implements Factory<ClassifyPresenter> {
  private final MembersInjector<ClassifyPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<ClassifyFragment> _mClassifyFragmentProvider;

  public ClassifyPresenter_Factory(
      MembersInjector<ClassifyPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ClassifyFragment> _mClassifyFragmentProvider) {
    // These checks are enforced only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mClassifyFragmentProvider != null;
    this._mClassifyFragmentProvider = _mClassifyFragmentProvider;
  }

  @Override
  public ClassifyPresenter get() {
    // The providers are read at get time, so each presenter receives whatever they supply at that
    // moment.
    ClassifyPresenter instance =
        new ClassifyPresenter(remoteAPIProvider.get(), _mClassifyFragmentProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClassifyPresenter> create(
      MembersInjector<ClassifyPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ClassifyFragment> _mClassifyFragmentProvider) {
    return new ClassifyPresenter_Factory(
        membersInjector, remoteAPIProvider, _mClassifyFragmentProvider);
  }
}
