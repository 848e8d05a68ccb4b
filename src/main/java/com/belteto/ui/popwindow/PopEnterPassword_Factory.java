/*
 * A Dagger factory that builds PopEnterPassword. Each get() call pulls a fresh Activity and
 * WithdrawalsPresenter from the providers, passes them to the @Inject constructor, and then runs
 * the members injector on the new instance. create is the static entry point used to wire the
 * three dependencies.
 */
package com.belteto.ui.popwindow;

import android.app.Activity;

import com.belteto.mvp.presenter.WithdrawalsPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopEnterPassword_Factory implements Factory<PopEnterPassword> {
  private final MembersInjector<PopEnterPassword> membersInjector;
  private final Provider<Activity> contextProvider;
  private final Provider<WithdrawalsPresenter> withdrawalsPresenterProvider;

  public PopEnterPassword_Factory(MembersInjector<PopEnterPassword> membersInjector,
      Provider<Activity> contextProvider,
      Provider<WithdrawalsPresenter> withdrawalsPresenterProvider) {
    // These asserts only take effect when Java assertions are enabled, so null checks are not
    // guaranteed at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert withdrawalsPresenterProvider != null;
    this.withdrawalsPresenterProvider = withdrawalsPresenterProvider;
  }

  @Override
  public PopEnterPassword get() {
    PopEnterPassword instance =
        new PopEnterPassword(contextProvider.get(), withdrawalsPresenterProvider.get());
    // Member injection runs after the constructor, so any injected fields are still unset while
    // the constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PopEnterPassword> create(MembersInjector<PopEnterPassword> membersInjector,
      Provider<Activity> contextProvider, Provider<WithdrawalsPresenter> withdrawalsPresenterProvider) {
    return new PopEnterPassword_Factory(membersInjector, contextProvider, withdrawalsPresenterProvider);
  }
}
