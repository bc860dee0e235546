/*
 * Every test class run here calls server() from its constructor, so one ApiServer is created and
 * started before any test. The synchronized lazy server() returns that same static instance ever
 * after.
 */
package com.rendatro.scdjc_java.server;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner for the app's tests: the server stand-in starts once per JVM, before the first
 * App.onCreate builds Retrofit (ApiServer.start sets scdjc.api.url), and this package is shared with the
 * sandbox so tests reach the same server.
 */
public class AppTestRunner extends RobolectricTestRunner {
    private static ApiServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            server = new ApiServer();
            server.start();
        }
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.rendatro.scdjc_java.server")
                .build();
    }
}
