/*
 * Injects a SettingActivity by passing it and the presenter provider to
 * BaseActivityMembersInjector.injectActivity, which is how the activity gets its presenter. create
 * is the factory; a null provider fails the constructor assertion when assertions are enabled, and
 * a null activity throws NullPointerException.
 */
package com.rendatro.scdjc_java.module.setting;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<ProfilePresenter> presenterProvider;


    public SettingActivity_MembersInjector(Provider<ProfilePresenter> presenterProvider) {

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<ProfilePresenter> presenterProvider) {
        return new SettingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
    }

}
