/*
 * Fills a GoodsCommentActivity's injectable fields: it first runs the injector for BaseActivity,
 * then sets goodsCommentPresenter and commentAdapter from their providers. The supertype injector
 * and both providers are fixed at construction and reused for every injectMembers call.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.GoodsCommentPresenter;
import com.belteto.ui.adapters.CommentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsCommentActivity_MembersInjector implements MembersInjector<GoodsCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<GoodsCommentPresenter> goodsCommentPresenterProvider;
  private final Provider<CommentAdapter> commentAdapterProvider;

  public GoodsCommentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GoodsCommentPresenter> goodsCommentPresenterProvider,
      Provider<CommentAdapter> commentAdapterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert goodsCommentPresenterProvider != null;
    this.goodsCommentPresenterProvider = goodsCommentPresenterProvider;
    assert commentAdapterProvider != null;
    this.commentAdapterProvider = commentAdapterProvider;
  }

  @Override
  public void injectMembers(GoodsCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so everything BaseActivity receives is already set when
    // the subclass fields are assigned.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope, not on this class.
    instance.goodsCommentPresenter = goodsCommentPresenterProvider.get();
    instance.commentAdapter = commentAdapterProvider.get();
  }

  public static MembersInjector<GoodsCommentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GoodsCommentPresenter> goodsCommentPresenterProvider,
      Provider<CommentAdapter> commentAdapterProvider) {
    return new GoodsCommentActivity_MembersInjector(
        supertypeInjector, goodsCommentPresenterProvider, commentAdapterProvider);
  }
}
