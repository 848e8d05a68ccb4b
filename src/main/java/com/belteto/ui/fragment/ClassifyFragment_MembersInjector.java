/*
 * Fills in ClassifyFragment's two injected fields. injectMembers runs the BaseFragment injector
 * first, then takes a menu adapter and a presenter from their providers and assigns them to
 * firstMenuListViewAdapter and classifyPresenter. The static create method returns a new injector
 * each time it is called. Each provider is asked once per injection, so whether an instance is
 * shared depends on the provider's scope.
 */
package com.belteto.ui.fragment;

import com.belteto.mvp.presenter.ClassifyPresenter;
import com.belteto.ui.adapters.MenuItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyFragment_MembersInjector implements MembersInjector<ClassifyFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MenuItemAdapter> firstMenuListViewAdapterProvider;
  private final Provider<ClassifyPresenter> classifyPresenterProvider;

  public ClassifyFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MenuItemAdapter> firstMenuListViewAdapterProvider,
      Provider<ClassifyPresenter> classifyPresenterProvider) {
    // These asserts only run when assertions are enabled; without them, a null provider fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert firstMenuListViewAdapterProvider != null;
    this.firstMenuListViewAdapterProvider = firstMenuListViewAdapterProvider;
    assert classifyPresenterProvider != null;
    this.classifyPresenterProvider = classifyPresenterProvider;
  }

  @Override
  public void injectMembers(ClassifyFragment instance) {
    // A null instance is rejected with an exception before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, then the adapter, then the presenter.
    supertypeInjector.injectMembers(instance);
    instance.firstMenuListViewAdapter = firstMenuListViewAdapterProvider.get();
    instance.classifyPresenter = classifyPresenterProvider.get();
  }

  public static MembersInjector<ClassifyFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MenuItemAdapter> firstMenuListViewAdapterProvider,
      Provider<ClassifyPresenter> classifyPresenterProvider) {
    return new ClassifyFragment_MembersInjector(
        supertypeInjector, firstMenuListViewAdapterProvider, classifyPresenterProvider);
  }
}
