/*
 * Supplies the Activity held by an ActivityModule as a Factory<Activity>. get delegates to
 * provideActivity, which reads the module on each call and throws NullPointerException if it
 * returns null.
 */
package com.rendatro.scdjc_java.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory
        implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityModule_ProvideActivityFactory(ActivityModule module) {
        // The assert runs only when assertions are enabled, as with -ea; otherwise a null module
        // first fails at get.
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity();
    }

    public static Factory<Activity> create(
            ActivityModule module) {
        return new ActivityModule_ProvideActivityFactory(module);
    }

    public Activity provideActivity() {
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
