/*
 * Injects a ContentImageActivity's dependencies. The BaseActivity injector runs first, then
 * contentImagePresenter is taken from its provider, so base members are set before the presenter.
 * Both dependencies are held in final fields and checked by assertions in the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.ContentImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentImageActivity_MembersInjector
    implements MembersInjector<ContentImageActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ContentImagePresenter> contentImagePresenterProvider;

  public ContentImageActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ContentImagePresenter> contentImagePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contentImagePresenterProvider != null;
    this.contentImagePresenterProvider = contentImagePresenterProvider;
  }

  @Override
  public void injectMembers(ContentImageActivity instance) {
    // A null instance fails with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.contentImagePresenter = contentImagePresenterProvider.get();
  }

  /**
   * Static factory that builds the injector from the base injector and the presenter provider.
   */
  public static MembersInjector<ContentImageActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ContentImagePresenter> contentImagePresenterProvider) {
    return new ContentImageActivity_MembersInjector(
        supertypeInjector, contentImagePresenterProvider);
  }
}
