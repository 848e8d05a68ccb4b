/*
 * Fills the @Inject fields of MineProjectActivity. injectMembers first runs the BaseActivity
 * injector, then takes the presenter from its provider and calls the one shared adapter provider
 * separately for each of the three adapter fields. The constructor stores the three dependencies
 * after assertion checks, and create is a static factory wrapping that constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.MineProjectPresenter;
import com.belteto.ui.adapters.MineProjectAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineProjectActivity_MembersInjector implements MembersInjector<MineProjectActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineProjectPresenter> mineProjectPresenterProvider;
  private final Provider<MineProjectAdapter> mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider;

  public MineProjectActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineProjectPresenter> mineProjectPresenterProvider,
      Provider<MineProjectAdapter> mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider) {
    // These assertions run only when the JVM enables assertions; otherwise a null provider is
    // stored and surfaces later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mineProjectPresenterProvider != null;
    this.mineProjectPresenterProvider = mineProjectPresenterProvider;
    assert mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider != null;
    this.mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider =
        mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider;
  }

  @Override
  public void injectMembers(MineProjectActivity instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mineProjectPresenter = mineProjectPresenterProvider.get();
    // Three separate get() calls: unless the binding is scoped, each adapter field receives its
    // own instance.
    instance.mineProjectAdapter_1 = mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider.get();
    instance.mineProjectAdapter_2 = mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider.get();
    instance.mineProjectAdapter_3 = mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MineProjectActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineProjectPresenter> mineProjectPresenterProvider,
      Provider<MineProjectAdapter> mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider) {
    return new MineProjectActivity_MembersInjector(
        supertypeInjector, mineProjectPresenterProvider, mineProjectAdapter_1AndMineProjectAdapter_2AndMineProjectAdapter_3Provider);
  }
}
