/*
 * Provides the host Activity of a FragmentModule's fragment as a Factory<Activity>. Each get asks
 * the module again, so the result follows the fragment's current attachment. A null result makes
 * Preconditions.checkNotNull throw NullPointerException.
 */
package com.rendatro.scdjc_java.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityFactory
        implements Factory<Activity> {
    private final FragmentModule module;

    public FragmentModule_ProvideActivityFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        return provideActivity();
    }

    public static Factory<Activity> create(
            FragmentModule module) {
        return new FragmentModule_ProvideActivityFactory(module);
    }

    public Activity provideActivity() {
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
