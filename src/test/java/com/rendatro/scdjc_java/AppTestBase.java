package com.rendatro.scdjc_java;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.server.ApiServer;
import com.rendatro.scdjc_java.server.AppTestRunner;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in back at its seed before each test, the state that
 * Robolectric's sandbox would otherwise carry from one test to the next reset, and waits that let the
 * io threads and the main looper run.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    protected final ApiServer server = AppTestRunner.server();

    @Before
    public void resetServer() throws Exception {
        server.reset();
        App.loggedIn = false;
        // One external storage folder for the whole run: app/StoragePaths and FileProvider keep theirs.
        Path external = Paths.get(System.getProperty("java.io.tmpdir"), "external");
        Files.createDirectories(external);
        ShadowEnvironment.setExternalStorageDirectory(external);
        // FileProvider keeps the first test's folders; each test has its own app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // ButterKnife re-enables clicks in a posted runnable, which a test that ends on a click drops.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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
