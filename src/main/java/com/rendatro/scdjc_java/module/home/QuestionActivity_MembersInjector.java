/*
 * Gives QuestionActivity its QuestionPresenter for Dagger. create wraps the provider, and
 * injectMembers throws for a null activity before passing the activity and provider to
 * BaseActivityMembersInjector.injectActivity.
 */
package com.rendatro.scdjc_java.module.home;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuestionActivity_MembersInjector implements MembersInjector<QuestionActivity> {
  private final Provider<QuestionPresenter> presenterProvider;

  public QuestionActivity_MembersInjector(Provider<QuestionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionActivity> create(
      Provider<QuestionPresenter> presenterProvider) {
    return new QuestionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed over rather than called here, so this class never makes a presenter
    // itself.
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
