/*
 * Injects an AnswerFragment from a Provider<AnswerListPresenter> by delegating to
 * BaseFragmentMembersInjector.injectFragment with the fragment and the stored provider. create is
 * a static shortcut for the constructor.
 */
package com.rendatro.scdjc_java.module.my;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.presenter2.AnswerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerFragment_MembersInjector implements MembersInjector<AnswerFragment> {
	private final Provider<AnswerListPresenter> provider;

	public AnswerFragment_MembersInjector(Provider<AnswerListPresenter> provider) {
		// The assert checks the provider only when the JVM runs with assertions enabled.
		assert provider != null;
		this.provider = provider;
	}

	public static MembersInjector<AnswerFragment> create(Provider<AnswerListPresenter> provider) {
		return new AnswerFragment_MembersInjector(provider);
	}

	@Override
	public void injectMembers(AnswerFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseFragmentMembersInjector.injectFragment(instance, provider);
	}
}
