package com.rendatro.scdjc_java.util;

import android.view.View;
import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.setting.BindPhoneActivity;
import com.rendatro.scdjc_java.module.setting.IdentityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.rendatro.scdjc_java.base.BaseRVMoreActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The phone, name and ID-card rules of ValidatorUtil, as the settings screens use them. */
public class ValidatorUtilTest extends AppTestBase {

    private static void click(View button) {
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String error(EditText field) {
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void identityFormTakesChineseNamesAndCheckedIdCardsOnly() {
        loginAs("13800138000");
        IdentityActivity screen = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_name);
        EditText idCard = screen.findViewById(R.id.et_identity);
        waitFor(() -> name.isEnabled());
        for (String bad : new String[]{"李", "Tom", "李4"}) {
            name.setText(bad);
            name.setError(null);
            click(screen.findViewById(R.id.btn_commit));
            assertEquals(bad, "姓名格式不正确", error(name));
        }
        name.setText("阿卜杜·热合曼");
        name.setError(null);
        for (String bad : new String[]{"110105194912310021", "110105200002301237", "11010519491231002"}) {
            idCard.setText(bad);
            idCard.setError(null);
            click(screen.findViewById(R.id.btn_commit));
            assertEquals(bad, "身份证号格式不正确", error(idCard));
        }
        idCard.setText("11010519491231002x");
        idCard.setError(null);
        click(screen.findViewById(R.id.btn_commit));
        assertNull(error(name));
        assertNull(error(idCard));
        waitFor(() -> "请上传身份证正面照片".equals(toast()));
    }

    @Test
    public void bindPhoneSendsTheCodeOnlyForAMainlandMobileNumber() {
        loginAs("13800138000");
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.et_phone);
        for (String bad : new String[]{"12900001111", "1390000111", "139000011112"}) {
            phone.setText(bad);
            phone.setError(null);
            click(screen.findViewById(R.id.btn_sms));
            assertEquals(bad, "手机号格式不正确", error(phone));
        }
        assertNull(server.smsCode("12900001111"));
        phone.setText("139 0000-1111");
        click(screen.findViewById(R.id.btn_sms));
        waitFor(() -> server.smsCode("13900001111") != null);
    }
}
