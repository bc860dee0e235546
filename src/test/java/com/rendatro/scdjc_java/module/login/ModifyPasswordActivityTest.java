/*
 * Tests the change-password screen for a logged-in account. The @Before method logs in and opens
 * the screen fresh for each test, submit fills the old, new and confirm fields and presses commit,
 * and error reads one field's error text. Success finishes the screen and changes the password on
 * the fake server; refusals leave it unchanged.
 */
package com.rendatro.scdjc_java.module.login;

import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ModifyPasswordActivityTest extends AppTestBase {
    private ModifyPasswordActivity modify;

    @Before
    public void open() {
        loginAs("13800138000");
        modify = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
    }

    @Test
    public void changesThePassword() {
        submit("123456", "abcdef", "abcdef");
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("abcdef", server.user("13800138000").password);
    }

    @Test
    public void checksTheFieldsAndToastsARefusal() {
        // Checks run in a fixed order: empty old, new and confirm passwords become field errors, a
        // mismatch or a new password equal to the old one becomes a toast, and only a wrong old
        // password reaches the server.
        submit("", "", "");
        assertEquals("请输入原密码", error(R.id.et_old_password));
        submit("123456", "", "");
        assertEquals("请输入新密码", error(R.id.et_new_password));
        submit("123456", "abcdef", "");
        assertEquals("请再次输入新密码", error(R.id.et_new_password_sure));
        submit("123456", "abcdef", "abcdeg");
        assertEquals("两次输入的新密码不一致", toast());
        submit("123456", "123456", "123456");
        assertEquals("新密码不能与原密码相同", toast());
        submit("654321", "abcdef", "abcdef");
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(modify.isFinishing());
        // None of the refused submissions changed the stored password.
        assertEquals("123456", server.user("13800138000").password);
    }

    private void submit(String old, String password, String sure) {
        ((EditText) modify.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) modify.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) modify.findViewById(R.id.et_new_password_sure)).setText(sure);
        click(modify.findViewById(R.id.btn_commit));
    }

    private String error(int field) {
        // String.valueOf turns a missing error into the text "null", so a missing error fails the
        // comparison instead of throwing.
        return String.valueOf(((EditText) modify.findViewById(field)).getError());
    }
}
