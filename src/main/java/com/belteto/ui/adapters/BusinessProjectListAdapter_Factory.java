/*
 * Builds BusinessProjectListAdapter instances for the dependency graph. get constructs the adapter
 * from the provided layout resource id, then runs the members injector, so the Context field is
 * set before the instance is returned. Because of this order, the Context is still unset while the
 * adapter's constructor runs. create is the static entry point that wires the two collaborators
 * in.
 */
package com.belteto.ui.adapters;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessProjectListAdapter_Factory implements Factory<BusinessProjectListAdapter> {
  private final MembersInjector<BusinessProjectListAdapter> membersInjector;

  private final Provider<Integer> resIdProvider;

  public BusinessProjectListAdapter_Factory(
      MembersInjector<BusinessProjectListAdapter> membersInjector,
      Provider<Integer> resIdProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resIdProvider != null;
    this.resIdProvider = resIdProvider;
  }

  @Override
  public BusinessProjectListAdapter get() {
    // The Integer from the provider is unboxed, so a null resource id would fail here with a
    // NullPointerException.
    BusinessProjectListAdapter instance =
        new BusinessProjectListAdapter(resIdProvider.get().intValue());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusinessProjectListAdapter> create(
      MembersInjector<BusinessProjectListAdapter> membersInjector,
      Provider<Integer> resIdProvider) {
    return new BusinessProjectListAdapter_Factory(membersInjector, resIdProvider);
  }
}
