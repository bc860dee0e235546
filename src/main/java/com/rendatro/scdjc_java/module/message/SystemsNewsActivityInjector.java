/*
 * Dagger members injector for SystemsNewsActivity that holds one SystemNewsPresenter provider and,
 * for each injected activity, delegates to BaseActivityMembersInjector.injectActivity with it.
 */
package com.rendatro.scdjc_java.module.message;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.message.presenter.SystemNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")

public final class SystemsNewsActivityInjector implements MembersInjector {
  private final Provider<SystemNewsPresenter> provider;  @Override
  public void injectMembers(final Object instance) {
    injectFields((SystemsNewsActivity) instance);
  }

  public SystemsNewsActivityInjector(final Provider<SystemNewsPresenter> provider) {

	assert provider != null;
	this.provider = provider;
}


  public static MembersInjector<SystemsNewsActivity> create(final Provider<SystemNewsPresenter> provider) {
    return new SystemsNewsActivityInjector(provider);

  }

  /**
   * Typed entry point that injectMembers reaches after its cast; a null activity stops here with
   * NullPointerException, so injectActivity is never called with null from this path.
   */
  public void injectFields(final SystemsNewsActivity instance) {

    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

      BaseActivityMembersInjector.injectActivity(instance, provider);

  }
}
