/*
 * Exposes an AppModule's Context as a Factory<Context>. get calls provideContext, which reads the
 * module on every call without caching and throws NullPointerException with the given message if
 * the context is null.
 */
package com.rendatro.scdjc_java.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory
        implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvideContextFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }

    public Context provideContext() {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
