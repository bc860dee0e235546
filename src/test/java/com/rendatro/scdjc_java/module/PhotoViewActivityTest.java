/*
 * Checks the full-screen photo viewer. A successful load must end with the progress view hidden at
 * 100 percent, and a tap must then close the viewer. A missing image must toast a load failure
 * instead.
 */
package com.rendatro.scdjc_java.module;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoViewActivityTest extends AppTestBase {

    private PhotoViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class).putExtra("photo_url", url);
        return Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePhotoWithItsPercentAndATapCloses() throws Exception {
        // Removing "app1/" points the URL at the server root where the files are. The nanoTime
        // query makes the URL new on every run, so an image cached by an earlier run cannot skip
        // the progress updates.
        PhotoViewActivity photo = open(server.baseUrl().replace("app1/", "") + "files/img/live304.png?v=" + System.nanoTime());
        View progress = photo.findViewById(R.id.progressView);
        waitFor(() -> progress.getVisibility() == View.GONE);
        // The progress view's "percent" field is read by reflection. A value of 100 shows the load
        // reported full progress before the view was hidden.
        Field percent = progress.getClass().getDeclaredField("percent");
        percent.setAccessible(true);
        assertEquals(100, percent.getInt(progress));
        View image = photo.findViewById(R.id.iv_photo);
        long now = SystemClock.uptimeMillis();
        // A tap is an ACTION_DOWN and an ACTION_UP at the same point, 50 ms apart.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The main looper is idled for a second so that a close posted after the tap can run.
        shadowOf(photo.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(photo.isFinishing());
    }

    @Test
    public void aFailedLoadToasts() {
        open(server.baseUrl().replace("app1/", "") + "files/none.png");
        waitFor(() -> "图片加载失败".equals(toast()));
    }
}
