/*
 * Builds a ContentImagePresenter on every get() call by constructing it from a fresh RemoteAPI and
 * ContentImageActivity taken from their providers, then applying the members injector to it. The
 * create method is only a static shorthand for the constructor, and no instance is cached between
 * calls.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.ContentImageActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentImagePresenter_Factory implements Factory<ContentImagePresenter> {
  private final MembersInjector<ContentImagePresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<ContentImageActivity> mContentImageActivityProvider;
  
  public ContentImagePresenter_Factory(
      MembersInjector<ContentImagePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ContentImageActivity> mContentImageActivityProvider) {
    // The asserts only check for null when Java assertions are enabled; otherwise a null provider
    // is stored and fails only when get() first uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert mContentImageActivityProvider != null;
    this.mContentImageActivityProvider = mContentImageActivityProvider;
  }

  @Override
  public ContentImagePresenter get() {
    ContentImagePresenter instance =
        new ContentImagePresenter(
            remoteAPIProvider.get(), mContentImageActivityProvider.get());
    // Runs after the constructor, so any injected members are set only once the view is already
    // attached.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContentImagePresenter> create(
      MembersInjector<ContentImagePresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<ContentImageActivity> mContentImageActivityProvider) {
    return new ContentImagePresenter_Factory(
        membersInjector, remoteAPIProvider, mContentImageActivityProvider);
  }
}
