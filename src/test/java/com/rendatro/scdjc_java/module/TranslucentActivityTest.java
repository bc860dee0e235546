/*
 * Checks the expired-session path. The server's session is reset after login, and the main
 * screen's home requests are then refused, which starts the translucent screen. Its dialog shows
 * the message, and its button clears the login state and the token, then opens the login screen.
 */
package com.rendatro.scdjc_java.module;

import android.app.Dialog;
import android.content.Intent;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class TranslucentActivityTest extends AppTestBase {

    @Test
    public void anExpiredSessionShowsTheDialogWhoseButtonLogsOutAndOpensLogin() {
        loginAs("13800138000");
        // The reset drops the session created by `loginAs`, so the home screen's requests come
        // back as an expired session.
        server.reset();
        mainAt(R.id.ll_home);
        // A one-element array lets the lambda keep the intent it found. Each started activity it
        // checks is used up, and ones of other types are skipped.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(TranslucentActivity.class.getName()));
        TranslucentActivity expired = Robolectric.buildActivity(TranslucentActivity.class, next[0]).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("会话过期，请重新登录！", text(dialog.findViewById(R.id.tv_desc_msg)));
        // The button must clear both the in-memory login flag and the stored token before starting
        // the login screen.
        dialog.findViewById(R.id.tv_right).performClick();
        assertFalse(App.loggedIn);
        assertEquals("", SpUtils.getDefaultInstance().getString("app_token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }
}
