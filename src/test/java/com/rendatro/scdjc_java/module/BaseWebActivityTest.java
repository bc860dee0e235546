/*
 * Opens the web screen with a URL and a title in its extras. It checks the toolbar title, that
 * exactly this URL was loaded, and that back closes the screen.
 */
package com.rendatro.scdjc_java.module;

import android.content.Intent;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseWebActivityTest extends AppTestBase {

    @Test
    public void showsTheTitleLoadsTheUrlAndBackCloses() {
        String url = server.baseUrl() + "page/ad701";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("web_url", url).putExtra("web_title", "用户协议");
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
        assertEquals("用户协议", text(web.findViewById(R.id.tv_title)));
        // The WebView shadow records the last URL passed to it, which shows the extra reaches the
        // WebView unchanged.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        click(web.findViewById(R.id.iv_back));
        assertTrue(web.isFinishing());
    }
}
