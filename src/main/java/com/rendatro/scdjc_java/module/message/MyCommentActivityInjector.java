/*
 * Dagger members injector for MyCommentActivity: it keeps the MyCommentPresenter provider it is
 * built with and, for each object passed to injectMembers, casts it to MyCommentActivity and hands
 * it with that provider to BaseActivityMembersInjector.injectActivity.
 */
package com.rendatro.scdjc_java.module.message;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.message.presenter.MyCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Needed because the class implements the raw MembersInjector yet create returns it as
 * MembersInjector<MyCommentActivity>.
 */
@SuppressWarnings("unchecked")

public final class MyCommentActivityInjector implements MembersInjector {
  private final Provider<MyCommentPresenter> provider;  @Override
  public void injectMembers(final Object instance) {
    injectFields((MyCommentActivity) instance);
  }

  public MyCommentActivityInjector(final Provider<MyCommentPresenter> provider) {

	assert provider != null;
	this.provider = provider;
}


  public static MembersInjector<MyCommentActivity> create(final Provider<MyCommentPresenter> provider) {
    return new MyCommentActivityInjector(provider);

  }

  public void injectFields(final MyCommentActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

      BaseActivityMembersInjector.injectActivity(instance, provider);

  }
}
