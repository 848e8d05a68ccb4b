/*
 * Fills a RecommendBusinessFragment's presenter from a provider, after the BaseFragment injector
 * has filled the inherited fields. The constructor and create take the same two collaborators, and
 * the null checks on them run only when Java assertions are enabled. Each injectMembers call asks
 * the provider again, so whether the presenter is shared depends on the provider's scope.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.RecommendBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendBusinessFragment_MembersInjector
    implements MembersInjector<RecommendBusinessFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<RecommendBusinessPresenter> mRecommendProjectPresenterProvider;

  public RecommendBusinessFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RecommendBusinessPresenter> mRecommendProjectPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRecommendProjectPresenterProvider != null;
    this.mRecommendProjectPresenterProvider = mRecommendProjectPresenterProvider;
  }

  @Override
  public void injectMembers(RecommendBusinessFragment instance) {
    // Fails with a NullPointerException before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled before the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mRecommendProjectPresenter = mRecommendProjectPresenterProvider.get();
  }

  public static MembersInjector<RecommendBusinessFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<RecommendBusinessPresenter> mRecommendProjectPresenterProvider) {
    return new RecommendBusinessFragment_MembersInjector(
        supertypeInjector, mRecommendProjectPresenterProvider);
  }
}
