/*
 * Hands a CollectActivity and its stored Provider<CollectPresenter> to
 * BaseActivityMembersInjector.injectActivity. The provider is fixed at construction, through the
 * constructor or create, and is reused for every injection.
 */
package com.rendatro.scdjc_java.module.my;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.presenter2.CollectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectActivity_MembersInjector implements MembersInjector<CollectActivity> {
	private final Provider<CollectPresenter> provider;

	public CollectActivity_MembersInjector(Provider<CollectPresenter> provider) {
		assert provider != null;
		this.provider = provider;
	}

	public static MembersInjector<CollectActivity> create(Provider<CollectPresenter> provider) {
		return new CollectActivity_MembersInjector(provider);
	}

	@Override
	public void injectMembers(CollectActivity instance) {
		// Rejects a null activity with NullPointerException before anything is delegated.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivityMembersInjector.injectActivity(instance, provider);
	}
}
