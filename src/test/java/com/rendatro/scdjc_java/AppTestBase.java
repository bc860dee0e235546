package com.rendatro.scdjc_java;

import android.os.Looper;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.server.ApiServer;
import com.rendatro.scdjc_java.server.AppTestRunner;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in back at its seed before each test, and a wait that
 * lets the io threads and the main looper run.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    protected final ApiServer server = AppTestRunner.server();

    @Before
    public void resetServer() {
        server.reset();
        App.loggedIn = false;
    }

    /** The state LoginActivity leaves after a successful login, for tests that start behind it. */
    protected void loginAs(String account) {
        SpUtils.getDefaultInstance().setString("app_token", server.tokenFor(account));
        SpUtils.getDefaultInstance().setString("user_account", account);
        SpUtils.getDefaultInstance().setString("user_id", server.user(account).id);
        SpUtils.getDefaultInstance().setString("user_name", server.user(account).name);
        App.loggedIn = true;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!runOnce(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
        }
    }

    /** Lets the io threads and the main looper run for the given time. */
    protected static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) runOnce(() -> false);
    }

    private static boolean runOnce(BooleanSupplier condition) {
        shadowOf(Looper.getMainLooper()).idle();
        if (condition.getAsBoolean()) return true;
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return false;
    }
}
