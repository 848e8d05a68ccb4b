/*
 * Builds MaterialListPresenter objects through Dagger's Factory interface. A call to get() reads
 * the API and activity providers, creates the presenter with them, and the constructor attaches
 * the activity as the view. Member injection then runs on that presenter before it is returned.
 * The factory keeps no instance, so repeated get() calls produce distinct presenters sharing
 * whatever the providers return.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.MaterialListActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialListPresenter_Factory implements Factory<MaterialListPresenter> {
  private final MembersInjector<MaterialListPresenter> membersInjector;

  private final Provider<RemoteAPI> remoteAPIProvider;

  private final Provider<MaterialListActivity> materialListActivityProvider;

  public MaterialListPresenter_Factory(
      MembersInjector<MaterialListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MaterialListActivity> materialListActivityProvider) {
    // Null checks here depend on assertions being enabled; without them a null is kept and fails
    // on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert materialListActivityProvider != null;
    this.materialListActivityProvider = materialListActivityProvider;
  }

  @Override
  public MaterialListPresenter get() {
    MaterialListPresenter instance =
        new MaterialListPresenter(remoteAPIProvider.get(), materialListActivityProvider.get());
    // Runs after construction, so injected fields are set on a presenter whose view is already
    // attached.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MaterialListPresenter> create(
      MembersInjector<MaterialListPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<MaterialListActivity> materialListActivityProvider) {
    return new MaterialListPresenter_Factory(membersInjector, remoteAPIProvider, materialListActivityProvider);
  }
}
