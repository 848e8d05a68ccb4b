/*
 * Builds AssistancePresenter objects on request. get() takes a RemoteAPI and an AssistanceActivity
 * from the providers and constructs the presenter with them. It then applies member injection and
 * returns the result. Every call builds a new presenter, since nothing is stored besides the
 * injector and the providers.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.AssistanceActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistancePresenter_Factory implements Factory<AssistancePresenter> {
  private final MembersInjector<AssistancePresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<AssistanceActivity> _mAssistanceActivityProvider;

  public AssistancePresenter_Factory(
      MembersInjector<AssistancePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<AssistanceActivity> _mAssistanceActivityProvider) {
    // Null arguments are caught here only with assertions enabled. Otherwise they fail when get()
    // dereferences them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mAssistanceActivityProvider != null;
    this._mAssistanceActivityProvider = _mAssistanceActivityProvider;
  }

  @Override
  public AssistancePresenter get() {
    AssistancePresenter instance =
        new AssistancePresenter(remoteAPIProvider.get(), _mAssistanceActivityProvider.get());
    // Member injection runs after the constructor, so anything it sets is unavailable during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static route to the same factory, taking identical arguments.
   */
  public static Factory<AssistancePresenter> create(
      MembersInjector<AssistancePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<AssistanceActivity> _mAssistanceActivityProvider) {
    return new AssistancePresenter_Factory(membersInjector, remoteAPIProvider, _mAssistanceActivityProvider);
  }
}
