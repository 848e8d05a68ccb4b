/*
 * Fills the fields of a BusinessProjectListAdapter after it is constructed. injectMembers first
 * runs the injector for the HFSingleTypeRecyAdapter supertype, then assigns mContext from its
 * provider, asking the provider once per injection. A null instance is rejected with a
 * NullPointerException before either collaborator is used.
 */
package com.belteto.ui.adapters;

import android.content.Context;

import com.igeek.hfrecyleviewlib.HFSingleTypeRecyAdapter;
import com.belteto.commonlibs.entity.Project;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessProjectListAdapter_MembersInjector implements MembersInjector<BusinessProjectListAdapter> {
  private final MembersInjector<HFSingleTypeRecyAdapter<Project, BusinessProjectListAdapter.RecyViewHolder>> supertypeInjector;

  private final Provider<Context> mContextProvider;

  public BusinessProjectListAdapter_MembersInjector(
      MembersInjector<HFSingleTypeRecyAdapter<Project, BusinessProjectListAdapter.RecyViewHolder>>
          supertypeInjector,
      Provider<Context> mContextProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(BusinessProjectListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own field, the same order in which
    // construction initialises them.
    supertypeInjector.injectMembers(instance);
    instance.mContext = mContextProvider.get();
  }

  public static MembersInjector<BusinessProjectListAdapter> create(
      MembersInjector<HFSingleTypeRecyAdapter<Project, BusinessProjectListAdapter.RecyViewHolder>>
          supertypeInjector,
      Provider<Context> mContextProvider) {
    return new BusinessProjectListAdapter_MembersInjector(supertypeInjector, mContextProvider);
  }
}
