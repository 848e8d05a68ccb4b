/*
 * Produces GoodsCommentPresenter for Dagger. get() takes a RemoteAPI and a GoodsCommentActivity
 * from the providers, constructs the presenter with them, then runs member injection before
 * handing it back. create is a static way to build this factory.
 */
package com.belteto.mvp.presenter;

import com.belteto.global.RemoteAPI;
import com.belteto.ui.activity.GoodsCommentActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsCommentPresenter_Factory implements Factory<GoodsCommentPresenter> {
  private final MembersInjector<GoodsCommentPresenter> membersInjector;
  private final Provider<RemoteAPI> remoteAPIProvider;
  private final Provider<GoodsCommentActivity> _mGoodsCommentActivityProvider;

  public GoodsCommentPresenter_Factory(
      MembersInjector<GoodsCommentPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GoodsCommentActivity> _mGoodsCommentActivityProvider) {
    // These asserts run only with assertions enabled, so without them a null argument is kept and
    // surfaces later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert remoteAPIProvider != null;
    this.remoteAPIProvider = remoteAPIProvider;
    assert _mGoodsCommentActivityProvider != null;
    this._mGoodsCommentActivityProvider = _mGoodsCommentActivityProvider;
  }

  /**
   * Every call builds a fresh presenter. Whether the activity and RemoteAPI are shared between
   * presenters depends on the providers.
   */
  @Override public GoodsCommentPresenter get() {
    GoodsCommentPresenter instance =
        new GoodsCommentPresenter(remoteAPIProvider.get(), _mGoodsCommentActivityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoodsCommentPresenter> create(
      MembersInjector<GoodsCommentPresenter> membersInjector,
      Provider<RemoteAPI> remoteAPIProvider,
      Provider<GoodsCommentActivity> _mGoodsCommentActivityProvider) {
    return new GoodsCommentPresenter_Factory(membersInjector, remoteAPIProvider, _mGoodsCommentActivityProvider);
  }
}
