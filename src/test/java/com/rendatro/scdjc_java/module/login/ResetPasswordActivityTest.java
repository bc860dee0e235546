/*
 * Tests the reset-password screen. The SMS button validates the phone, sends a code and counts
 * down before it can be pressed again. The commit button checks the code and password, then resets
 * the password on the fake server. A wrong code is refused by the server and leaves the password
 * as it was.
 */
package com.rendatro.scdjc_java.module.login;

import android.widget.Button;
import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResetPasswordActivityTest extends AppTestBase {

    @Test
    public void sendsTheCodeCountsDownAndResetsThePassword() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        Button sms = reset.findViewById(R.id.btn_sms);
        ((EditText) reset.findViewById(R.id.et_phone)).setText("13800138000");
        click(sms);
        // Both conditions are needed: the toast confirms the send, and the button is only disabled
        // once the countdown starts.
        waitFor(() -> "验证码已发送".equals(toast()) && !sms.isClickable());
        // The countdown starts at 59s right after sending.
        assertEquals("59s", sms.getText().toString());
        // Advancing the looper a full 60 seconds ends the countdown, restoring the button text and
        // making it clickable again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", sms.getText().toString());
        assertTrue(sms.isClickable());
        ((EditText) reset.findViewById(R.id.et_sms)).setText(server.smsCode("13800138000"));
        ((EditText) reset.findViewById(R.id.et_password)).setText("abcdef");
        click(reset.findViewById(R.id.btn_commit));
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功", toast());
        assertEquals("abcdef", server.user("13800138000").password);
    }

    @Test
    public void checksTheFieldsAndToastsARefusal() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        EditText phone = reset.findViewById(R.id.et_phone);
        EditText password = reset.findViewById(R.id.et_password);
        // With no phone, the SMS button sets a field error instead of sending.
        click(reset.findViewById(R.id.btn_sms));
        assertEquals("手机号不能为空", String.valueOf(phone.getError()));
        phone.setText("13800138000");
        click(reset.findViewById(R.id.btn_commit));
        // A missing code is reported as a toast, while password problems go on the password field.
        assertEquals("验证码不能为空", toast());
        ((EditText) reset.findViewById(R.id.et_sms)).setText("0000");
        click(reset.findViewById(R.id.btn_commit));
        assertEquals("密码不能为空", String.valueOf(password.getError()));
        password.setText("abcde");
        click(reset.findViewById(R.id.btn_commit));
        assertEquals("密码长度不能少于6位", String.valueOf(password.getError()));
        password.setText("abcdef");
        click(reset.findViewById(R.id.btn_commit));
        waitFor(() -> "短信验证码错误".equals(toast()));
        assertFalse(reset.isFinishing());
        assertEquals("123456", server.user("13800138000").password);
    }
}
