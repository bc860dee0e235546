/*
 * Tests the login screen against the fake server. A successful login sets App.loggedIn, starts the
 * main tab screen, finishes both the login screen and an already open register screen, and stores
 * the session fields in SpUtils. Empty fields are reported as field errors, and a wrong password
 * as a toast with no navigation. The account field refills from the stored value on resume.
 */
package com.rendatro.scdjc_java.module.login;

import android.content.Intent;
import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void logsInStoresTheSessionAndOpensTheMainScreen() {
        // The register screen is opened first so the test can check that a successful login
        // finishes it as well.
        RegisterActivity other = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText(" 123456 ");
        commit(login);
        waitFor(() -> App.loggedIn);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing() && other.isFinishing());
        SpUtils sp = SpUtils.getDefaultInstance();
        assertFalse(sp.getString("app_token").isEmpty());
        assertEquals("13800138000", sp.getString("user_account"));
        assertEquals("1001", sp.getString("user_id"));
        assertEquals("投资小白", sp.getString("user_name"));
        assertEquals(server.user("13800138000").headImg, sp.getString("user_image"));
        assertEquals("ry-1001", sp.getString("ry_token"));
    }

    @Test
    public void emptyFieldsAndARefusedLoginStayOnTheScreenAndTheAccountRefillsOnReturn() {
        // Clearing the stored account makes the phone field start empty, so the first commit hits
        // the empty-account check.
        SpUtils.getDefaultInstance().setString("user_account", "");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText password = login.findViewById(R.id.et_password);
        // Checks run phone first, then password, and each puts its error on the field rather than
        // in a toast.
        commit(login);
        assertEquals("账号不能为空", String.valueOf(phone.getError()));
        phone.setText("13800138000");
        commit(login);
        assertEquals("密码不能为空", String.valueOf(password.getError()));
        password.setText("000000");
        commit(login);
        // Only this case reaches the server; the refusal arrives as a toast, and the screen
        // neither navigates nor logs in.
        waitFor(() -> "密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(App.loggedIn);
        SpUtils.getDefaultInstance().setString("user_account", "13900139000");
        // Pausing and resuming picks up the newly stored account, so the field is refilled on
        // every resume, not only on creation.
        controller.pause().resume();
        assertEquals("13900139000", phone.getText().toString());
    }

    private static void commit(LoginActivity login) {
        click(login.findViewById(R.id.btn_commit));
    }
}
