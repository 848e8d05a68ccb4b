/*
 * Pairs a Context provider with a members injector: get asks the provider for a Context,
 * constructs the adapter with it, then injects its members; create is the static entry that wraps
 * both.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CommentAdapter on every get(). Nothing is cached, so each injection point gets its
 * own adapter.
 */
public final class CommentAdapter_Factory implements Factory<CommentAdapter> {
  private final MembersInjector<CommentAdapter> membersInjector;

  private final Provider<Context> mContextProvider;

  public CommentAdapter_Factory(
      MembersInjector<CommentAdapter> membersInjector, Provider<Context> mContextProvider) {
    // These asserts only act when assertions are enabled; otherwise a null argument surfaces as an
    // exception in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public CommentAdapter get() {
    CommentAdapter instance = new CommentAdapter(mContextProvider.get());
    // Members are injected after construction, so injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommentAdapter> create(
      MembersInjector<CommentAdapter> membersInjector, Provider<Context> mContextProvider) {
    return new CommentAdapter_Factory(membersInjector, mContextProvider);
  }
}
