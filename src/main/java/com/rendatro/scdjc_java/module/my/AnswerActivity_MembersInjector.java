/*
 * Supplies AnswerActivity's injected members from a Provider<AnswerPresenter>. The constructor, or
 * the static create factory, keeps the provider, and injectMembers hands the activity and that
 * provider to BaseActivityMembersInjector.injectActivity.
 */
package com.rendatro.scdjc_java.module.my;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.presenter2.AnswerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerActivity_MembersInjector implements MembersInjector<AnswerActivity> {
  private final Provider<AnswerPresenter> provider;

  public AnswerActivity_MembersInjector(Provider<AnswerPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AnswerActivity> create(Provider<AnswerPresenter> provider) {
    return new AnswerActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AnswerActivity instance) {
    // A null activity fails fast here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, provider);
  }
}
