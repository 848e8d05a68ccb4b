/*
 * Dagger members injector for RecommendProjectFragment. It first applies BaseFragment's injector
 * to the instance, then assigns mRecommendProjectPresenter from its provider, so supertype fields
 * are set before the subclass field. create is the static factory for it, and a null instance is
 * rejected with NullPointerException.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.RecommendProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendProjectFragment_MembersInjector implements MembersInjector<RecommendProjectFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RecommendProjectPresenter> mRecommendProjectPresenterProvider;

  public RecommendProjectFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RecommendProjectPresenter> mRecommendProjectPresenterProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRecommendProjectPresenterProvider != null;
    this.mRecommendProjectPresenterProvider = mRecommendProjectPresenterProvider;
  }

  @Override
  public void injectMembers(RecommendProjectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh provider.get() is taken on each injection; whether it returns a new presenter
    // depends on the binding's scope.
    instance.mRecommendProjectPresenter = mRecommendProjectPresenterProvider.get();
  }

  public static MembersInjector<RecommendProjectFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RecommendProjectPresenter> mRecommendProjectPresenterProvider) {
    return new RecommendProjectFragment_MembersInjector(
        supertypeInjector, mRecommendProjectPresenterProvider);
  }
}
