/*
 * Tests binding a phone number from settings. The first test starts SettingActivity with
 * prove_state 0 and follows its for-result launch into BindPhoneActivity. It then requests a code,
 * enters the one the server issued, and feeds the bind result back so settings shows the new
 * number. The second test walks the validation messages in the order the form raises them.
 */
package com.rendatro.scdjc_java.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class BindPhoneActivityTest extends AppTestBase {

    @Test
    public void bindsThePhoneAndSettingsShowsIt() {
        loginAs("13800138000");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("prove_state", 0)).setup().get();
        assertEquals("未绑定", text(setting.findViewById(R.id.tv_phone)));
        click(setting.findViewById(R.id.layout_phone));
        ShadowActivity.IntentForResult started = shadowOf(setting).getNextStartedActivityForResult();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, started.intent).setup().get();
        Button sms = bind.findViewById(R.id.btn_sms);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("137 1234 5678");
        // The number is typed with spaces, but the code lookup and the stored phoneNum below both
        // use the digits only.
        click(sms);
        // The test waits for both the 已发送 toast and the send button becoming unclickable after the
        // request.
        waitFor(() -> "已发送".equals(toast()) && !sms.isClickable());
        ((EditText) bind.findViewById(R.id.et_sms)).setText(server.smsCode("13712345678"));
        click(bind.findViewById(R.id.btn_commit));
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals("13712345678", server.user("13800138000").phoneNum);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Robolectric does not pass results between activities, so the test hands
        // BindPhoneActivity's result code and intent back to settings itself.
        shadowOf(setting).receiveResult(started.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("已绑定: 13712345678", text(setting.findViewById(R.id.tv_phone)));
    }

    @Test
    public void checksThePhoneAndTheCode() {
        loginAs("13800138000");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        EditText phone = bind.findViewById(R.id.et_phone);
        click(bind.findViewById(R.id.btn_sms));
        assertEquals("手机号不能为空", String.valueOf(phone.getError()));
        phone.setText("1371234567");
        // Ten digits get past the empty check but fail the format check, which shows on commit as
        // a field error.
        click(bind.findViewById(R.id.btn_commit));
        assertEquals("手机号格式不正确", String.valueOf(phone.getError()));
        phone.setText("13712345678");
        click(bind.findViewById(R.id.btn_commit));
        assertEquals("验证码不能为空", toast());
        ((EditText) bind.findViewById(R.id.et_sms)).setText("0000");
        click(bind.findViewById(R.id.btn_commit));
        // Unlike the earlier checks, this refusal arrives later, so the test waits for the toast
        // and then requires the activity to stay open.
        waitFor(() -> "请先获取验证码".equals(toast()));
        assertFalse(bind.isFinishing());
    }
}
