/*
 * Checks that the rong conversation link resolves to the chat activity, and that the chat screen
 * shows the partner's name in its toolbar and content. Tapping that name opens the adviser's page
 * with the conversation's target id.
 */
package com.rendatro.scdjc_java.module.message;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PuberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChartActivityTest extends AppTestBase {

    @Test
    public void theChatLinkOpensTheConversationAndThePortraitTheAdviser() {
        loginAs("13800138000");
        // Opening the main screen first is required for the partner's name to appear in the chat
        // content later.
        mainAt(R.id.ll_home);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.rendatro.scdjc_java/conversation/private?targetId=102&title=李静老师"))
                .setPackage("com.rendatro.scdjc_java");
        // The manifest's intent filter resolves this link to ChartActivity within the app package.
        assertEquals(ChartActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ChartActivity chat = Robolectric.buildActivity(ChartActivity.class, link).setup().get();
        // The toolbar title is taken from the link's title parameter.
        assertEquals("李静老师", ((Toolbar) chat.findViewById(R.id.toolbar)).getTitle().toString());
        // the partner's name once the main screen's user-info provider has it, without a pause
        waitFor(() -> withText(chat.findViewById(R.id.rong_content), "李静老师") != null);
        // Tapping the partner's name opens the adviser page, passing the link's targetId as
        // puber_id.
        click(withText(chat.findViewById(R.id.rong_content), "李静老师"));
        Intent puber = shadowOf(chat).getNextStartedActivity();
        assertEquals(PuberActivity.class.getName(), puber.getComponent().getClassName());
        assertEquals("102", puber.getStringExtra("puber_id"));
    }
}
