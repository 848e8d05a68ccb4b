/*
 * Fills the @Inject fields of MineAssessActivity. injectMembers first lets the BaseActivity
 * injector set the base class's fields, then takes the presenter from its provider and calls the
 * shared adapter provider once for each of the two adapter fields. create is a static factory that
 * gives the same result as the constructor.
 */
package com.belteto.ui.activity;

import com.belteto.mvp.presenter.MineAssessPresenter;
import com.belteto.ui.adapters.MineAssessAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineAssessActivity_MembersInjector implements MembersInjector<MineAssessActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineAssessPresenter> mineAssessPresenterProvider;
  private final Provider<MineAssessAdapter> mineProjectAdapter_1AndMineProjectAdapter_2Provider;

  public MineAssessActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineAssessPresenter> mineAssessPresenterProvider,
      Provider<MineAssessAdapter> mineProjectAdapter_1AndMineProjectAdapter_2Provider) {
    // These assert statements check only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mineAssessPresenterProvider != null;
    this.mineAssessPresenterProvider = mineAssessPresenterProvider;
    assert mineProjectAdapter_1AndMineProjectAdapter_2Provider != null;
    this.mineProjectAdapter_1AndMineProjectAdapter_2Provider =
        mineProjectAdapter_1AndMineProjectAdapter_2Provider;
  }

  @Override
  public void injectMembers(MineAssessActivity instance) {
    // A null target fails at once rather than partway through filling fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are filled before the subclass's own.
    supertypeInjector.injectMembers(instance);
    instance.mineAssessPresenter = mineAssessPresenterProvider.get();
    // Two separate get() calls, so the two adapter fields receive distinct objects unless the
    // binding is scoped.
    instance.mineProjectAdapter_1 = mineProjectAdapter_1AndMineProjectAdapter_2Provider.get();
    instance.mineProjectAdapter_2 = mineProjectAdapter_1AndMineProjectAdapter_2Provider.get();
  }

  public static MembersInjector<MineAssessActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineAssessPresenter> mineAssessPresenterProvider,
      Provider<MineAssessAdapter> mineProjectAdapter_1AndMineProjectAdapter_2Provider) {
    return new MineAssessActivity_MembersInjector(
        supertypeInjector, mineAssessPresenterProvider, mineProjectAdapter_1AndMineProjectAdapter_2Provider);
  }
}
