/*
 * Performs member injection for FeeFragment by passing the fragment and a Provider<FeePresenter>,
 * kept from construction, to BaseFragmentMembersInjector.injectFragment.
 */
package com.rendatro.scdjc_java.module.my;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.presenter2.FeePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeFragment_MembersInjector implements MembersInjector<FeeFragment> {
	private final Provider<FeePresenter> provider;

	public FeeFragment_MembersInjector(Provider<FeePresenter> provider) {
		assert provider != null;
		this.provider = provider;
	}

	public static MembersInjector<FeeFragment> create(Provider<FeePresenter> provider) {
		return new FeeFragment_MembersInjector(provider);
	}

	@Override
	public void injectMembers(FeeFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is passed on without calling get(); whether and when that happens is up to
		// injectFragment.
		BaseFragmentMembersInjector.injectFragment(instance, provider);
	}
}
