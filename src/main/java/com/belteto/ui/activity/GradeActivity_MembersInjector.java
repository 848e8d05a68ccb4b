/*
 * Dagger members injector that fills GradeActivity's @Inject fields. It first runs the
 * BaseActivity injector so inherited members are set, then fills its own fields. The three
 * MenuItemAdapter fields share one provider, but each field gets its own get() call; whether those
 * calls return the same instance depends on the provider's binding.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.GradePresenter;
import com.belteto.ui.adapters.MenuItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradeActivity_MembersInjector implements MembersInjector<GradeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MenuItemAdapter>
      firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider;
  private final Provider<GradePresenter> gradePresenterProvider;

  public GradeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MenuItemAdapter>
              firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider,
      Provider<GradePresenter> gradePresenterProvider) {
    // Java assert statements check only when assertions are enabled; otherwise a null provider is
    // stored as is, and the failure shows up later at get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider
        != null;
    this.firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider =
        firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider;
    assert gradePresenterProvider != null;
    this.gradePresenterProvider = gradePresenterProvider;
  }

  @Override
  public void injectMembers(GradeActivity instance) {
    // A null target is rejected at once with NullPointerException, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so base-class members are present before the subclass fields are
    // assigned.
    supertypeInjector.injectMembers(instance);
    instance.firstMenuListViewAdapter =
        firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider.get();
    instance.secondMenuListViewAdapter =
        firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider.get();
    instance.thirdMenuListViewAdapter =
        firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider.get();
    instance.gradePresenter = gradePresenterProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor; it adds no caching.
   */
  public static MembersInjector<GradeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MenuItemAdapter>
          firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider,
      Provider<GradePresenter> gradePresenterProvider) {
    return new GradeActivity_MembersInjector(
        supertypeInjector,
        firstMenuListViewAdapterAndSecondMenuListViewAdapterAndThirdMenuListViewAdapterProvider,
        gradePresenterProvider);
  }
}
