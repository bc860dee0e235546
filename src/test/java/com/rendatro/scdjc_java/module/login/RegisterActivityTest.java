/*
 * Tests the registration screen. The captcha image loads on open and reloads when tapped,
 * submission does nothing until the agreement image is clicked, and field checks run in a fixed
 * order, with a wrong captcha refused by the server. Two links open the web screen with their own
 * titles. fill sets the three fields, and assertError submits and reads one field's error.
 */
package com.rendatro.scdjc_java.module.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registersWithTheCaptchaOnceAgreedAndGoesBackToLogin() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ImageView captcha = register.findViewById(R.id.iv_code);
        // The captcha arrives asynchronously, so the first drawable is only read once one is set.
        waitFor(() -> captcha.getDrawable() != null);
        Drawable first = captcha.getDrawable();
        click(captcha);
        // Tapping the image must replace the drawable with a new one, not merely keep one set.
        waitFor(() -> captcha.getDrawable() != null && captcha.getDrawable() != first);
        // The code is read from the server after the refresh, so it matches the captcha now shown.
        fill(register, "13700137000", server.captchaCode(), "abcdef");
        click(register.findViewById(R.id.btn_commit));
        // Before the agreement is checked, submitting shows no toast and the screen stays open
        // even after 300 ms.
        runFor(300);
        assertNull(toast());
        assertFalse(register.isFinishing());
        click(register.findViewById(R.id.xieyi_image));
        click(register.findViewById(R.id.btn_commit));
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals("13700137000", SpUtils.getDefaultInstance().getString("user_account"));
        assertEquals("abcdef", server.user("13700137000").password);
    }

    @Test
    public void checksTheFieldsInOrderAndToastsARefusal() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement is checked first so every submission below reaches field validation.
        click(register.findViewById(R.id.xieyi_image));
        assertError(register, R.id.et_phone, "账号不能为空", "", "", "");
        assertError(register, R.id.et_image_code, "图形验证码不能为空", "13700137000", "", "");
        assertError(register, R.id.et_password, "密码不能为空", "13700137000", "1234", "");
        // A two-digit phone passes the emptiness checks but fails the length check, which
        // therefore runs only after all three fields are filled.
        assertError(register, R.id.et_phone, "手机号长度不正确", "13", "1234", "abcdef");
        assertError(register, R.id.et_password, "密码长度不能少于6位", "13700137000", "1234", "abcde");
        // A wrong captcha passes the client checks and is refused by the server with a toast.
        fill(register, "13700137000", "x", "abcdef");
        click(register.findViewById(R.id.btn_commit));
        waitFor(() -> "图形验证码错误".equals(toast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void agreementAndRiskLinksOpenTheWebPage() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        for (int link : new int[]{R.id.tv_xieyi, R.id.tv_fp}) {
            click(register.findViewById(link));
            Intent page = shadowOf(register).getNextStartedActivity();
            assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
            // Both links open the same web activity, and only the title extra tells them apart.
            assertEquals(link == R.id.tv_xieyi ? "用户协议" : "风险评估", page.getStringExtra("web_title"));
        }
    }

    private static void fill(RegisterActivity register, String phone, String code, String password) {
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.et_image_code)).setText(code);
        ((EditText) register.findViewById(R.id.et_password)).setText(password);
    }

    private static void assertError(RegisterActivity register, int field, String error, String phone, String code,
                                    String password) {
        fill(register, phone, code, password);
        ((EditText) register.findViewById(field)).setError(null);
        click(register.findViewById(R.id.btn_commit));
        assertEquals(error, String.valueOf(((EditText) register.findViewById(field)).getError()));
    }
}
