/*
 * Member injector for GlobalApplication. It runs the supertype injector first, then stores the
 * GreenDaoManagerModule from the provider in GlobalApplication's static dao field.
 */
package com.belteto;

import android.support.multidex.MultiDexApplication;

import com.belteto.injector.module.GreenDaoManagerModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalApplication_MembersInjector
		implements MembersInjector<GlobalApplication> {
	private final MembersInjector<MultiDexApplication> supertypeInjector;
	private final Provider<GreenDaoManagerModule> daoProvider;

	public GlobalApplication_MembersInjector(
			MembersInjector<MultiDexApplication> supertypeInjector,
			Provider<GreenDaoManagerModule> daoProvider) {
		// These checks run only when assertions are enabled; otherwise null arguments are stored
		// as given.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert daoProvider != null;
		this.daoProvider = daoProvider;
	}

	@Override
	public void injectMembers(GlobalApplication instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		supertypeInjector.injectMembers(instance);
		// The target is a static field, so each injection replaces the value that every caller of
		// getGreenDaoManager sees.
		GlobalApplication.dao = daoProvider.get();
	}

	public static MembersInjector<GlobalApplication> create(
			MembersInjector<MultiDexApplication> supertypeInjector, Provider<GreenDaoManagerModule> daoProvider) {
		return new GlobalApplication_MembersInjector(supertypeInjector, daoProvider);
	}
}
