/*
 * Dagger members injector for ReceiveCommentActivity, built around one ReceiveCommentPresenter
 * provider; injectMembers casts its argument, which throws ClassCastException for any other type,
 * and injectFields rejects null before passing the activity and provider to
 * BaseActivityMembersInjector.injectActivity.
 */
package com.rendatro.scdjc_java.module.message;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.message.presenter.ReceiveCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")

public final class ReceiveCommentActivityInjector implements MembersInjector {
  private final Provider<ReceiveCommentPresenter> provider;  @Override
  public void injectMembers(final Object instance) {
    injectFields((ReceiveCommentActivity) instance);
  }

  public ReceiveCommentActivityInjector(final Provider<ReceiveCommentPresenter> provider) {

	// Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
	// unchanged.
	assert provider != null;
	this.provider = provider;
}


  public static MembersInjector<ReceiveCommentActivity> create(final Provider<ReceiveCommentPresenter> provider) {
    return new ReceiveCommentActivityInjector(provider);

  }

  public void injectFields(final ReceiveCommentActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

      BaseActivityMembersInjector.injectActivity(instance, provider);

  }
}
