/*
 * Drives the app's two launcher entries under native graphics, then prints each screen's non-empty
 * texts and saves a 1080×1920 PNG of it. `start` builds the splash, advances the main looper so
 * its countdown runs out, and builds whichever activity the splash started, using that same
 * intent. `startFlow` builds the flow screen directly. Both end in `show`, which settles pending
 * work, reads the texts, then lays out and draws the decor view.
 */
package com.rendatro.scdjc_java;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rendatro.scdjc_java.module.flow.MainFlowActivity;
import com.rendatro.scdjc_java.module.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the launcher entry of SplashActivity, against the server stand-in; the splash
 * counts down into the main screen, whose texts are printed and whose picture goes to target/start.png.
 * The signing flow's own launcher entry (MainFlowActivity) likewise, to target/start-flow.png.
 * Not part of the test run (surefire excludes it; `-Dtest=StartApp#start` or `#startFlow` runs it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // Granted before the splash is built, so any permission check it makes during setup finds
        // both held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher(SplashActivity.class)).setup().get();
        // Four seconds of looper time lets the countdown finish. If the splash has not started
        // anything by then, `next` is null and the next line throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is not fixed at compile time, so its class is loaded from the intent's
        // component name. It is built with the splash's own intent, so it sees the same extras.
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show(main, "target/start.png");
    }

    @Test
    public void startFlow() throws Exception {
        show(Robolectric.buildActivity(MainFlowActivity.class, launcher(MainFlowActivity.class)).setup().get(), "target/start-flow.png");
    }

    /**
     * `runFor(3000)` lets 3 s of posted work, such as loads and animations, run before the texts
     * and picture are taken.
     */
    private static void show(Activity screen, String path) throws Exception {
        runFor(3000);
        View root = screen.getWindow().getDecorView();
        texts(root).stream().filter(text -> !text.isEmpty()).forEach(System.out::println);
        // The decor view has no real window size here. It is measured and laid out at exactly the
        // bitmap's 1080×1920, otherwise it could draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, so `target/` must already
        // exist.
        File png = new File(path);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen.getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
    }
}
