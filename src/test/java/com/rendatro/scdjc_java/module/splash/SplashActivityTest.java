/*
 * Tests the splash screen's three exits. The first is a three-second countdown on the skip button
 * that then starts MainTabActivity and finishes. The second is an immediate skip. The third is a
 * tap on the loaded ad, which opens BaseWebActivity and continues only when that page returns. The
 * main looper is advanced by hand with idleFor, so each countdown step is checked at a known time.
 */
package com.rendatro.scdjc_java.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void countsDownIntoTheMainScreen() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Button skip = splash.findViewById(R.id.jump_btn);
        // Idling once runs the pending startup work, so the button shows its first value, 3s 跳过.
        shadowOf(getMainLooper()).idle();
        assertEquals("3s 跳过", skip.getText().toString());
        // A null transformation method means the label is shown exactly as set, not uppercased or
        // otherwise changed.
        assertNull(skip.getTransformationMethod());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2s 跳过", skip.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1s 跳过", skip.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.jump_btn).performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Four more seconds take the clock past the countdown's end, and no second start of
        // MainTabActivity may follow the skip.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingTheAdOpensItsPageAndComingBackGoesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad must have loaded before it is tapped; ivBg is read directly from the activity.
        waitFor(() -> splash.ivBg.getDrawable() != null);
        splash.findViewById(R.id.welcome_image).performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/ad700", web.getStringExtra("web_url"));
        // While the ad page is open, the countdown must not open the main screen, even after its
        // end has passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Cancelling the web page still continues on to the main screen.
        shadowOf(splash).receiveResult(web, Activity.RESULT_CANCELED, null);
        assertEquals(MainTabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
