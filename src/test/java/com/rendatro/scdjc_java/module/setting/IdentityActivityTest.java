/*
 * Tests the identity verification form reached from settings. The first test grants camera and
 * storage permissions, marks external storage as mounted and opens IdentityActivity through the
 * settings launch. It then submits repeatedly so each check fails in turn, uploads both photos
 * through a simulated camera, and submits once more. The second test sets the stored state on the
 * server before opening the form and checks whether the form is locked or editable.
 */
package com.rendatro.scdjc_java.module.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.server.Beans.Identify;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IdentityActivityTest extends AppTestBase {
    /**
     * Assigned only by the first test, and read by submit, error and photo, so those helpers must
     * not run before it is set.
     */
    private IdentityActivity identity;

    @Test
    public void checksUploadsBothSidesAndSubmitsThenSettingsShowsPending() throws IOException {
        loginAs("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("prove_state", 0)).setup().get();
        assertEquals("未认证", text(setting.findViewById(R.id.tv_identify)));
        click(setting.findViewById(R.id.layout_identity));
        ShadowActivity.IntentForResult started = shadowOf(setting).getNextStartedActivityForResult();
        identity = Robolectric.buildActivity(IdentityActivity.class, started.intent).setup().get();
        // The activity shows a dialog when it starts; the form checks run only once that dialog is
        // no longer showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(identity.findViewById(R.id.et_name).isEnabled());
        submit("", "");
        assertEquals("请输入姓名", error(R.id.et_name));
        submit("Zhang", "");
        assertEquals("姓名格式不正确", error(R.id.et_name));
        submit("张三", "");
        assertEquals("请输入身份证号", error(R.id.et_identity));
        // This number fails the format check, while the next one, which differs only in its last
        // character, is accepted.
        submit("张三", "110105194912310021");
        assertEquals("身份证号格式不正确", error(R.id.et_identity));
        submit("张三", "11010519491231002x");
        // With both fields valid, the next check is the front photo, which is reported as a toast
        // rather than a field error.
        assertEquals("请上传身份证正面照片", toast());
        photo(R.id.btn_front);
        submit("张三", "11010519491231002x");
        assertEquals("请上传身份证反面照片", toast());
        photo(R.id.btn_behind);
        submit("张三", "11010519491231002x");
        waitFor(identity::isFinishing);
        assertEquals("提交成功", toast());
        // After a successful submit the server holds state 100, and settings then shows 认证中 for
        // it.
        assertEquals(100, server.user("13800138000").identity.state);
        Identify sent = server.user("13800138000").identity;
        assertTrue(sent.beforImg.contains("/files/upload/") && sent.laterImg.contains("/files/upload/"));
        assertFalse(sent.beforImg.equals(sent.laterImg));
        shadowOf(setting).receiveResult(started.intent, shadowOf(identity).getResultCode(), null);
        assertEquals("认证中", text(setting.findViewById(R.id.tv_identify)));
    }

    @Test
    public void locksTheFormWhilePendingOrPassedAndReopensItWhenRefused() {
        loginAs("13800138000");
        // With state 101 the form loads read-only: the name field, the submit button and the photo
        // buttons are all disabled.
        server.setIdentityState("13800138000", 101);
        IdentityActivity passed = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        waitFor(() -> !passed.findViewById(R.id.et_name).isEnabled());
        assertFalse(passed.findViewById(R.id.btn_commit).isEnabled());
        assertFalse(passed.findViewById(R.id.btn_front).isEnabled());
        // With state -1 the form opens with everything enabled again, which is checked after the
        // loading dialog closes.
        server.setIdentityState("13800138000", -1);
        IdentityActivity refused = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(refused.findViewById(R.id.et_name).isEnabled());
        assertTrue(refused.findViewById(R.id.btn_commit).isEnabled());
    }

    /**
     * Takes a photo for one side by picking 拍照 in the chooser dialog and checking the camera
     * intent. It then writes a 1200×800 JPEG under camera_photo_path in the external cache dir,
     * named by the output URI's last segment. Finally it returns RESULT_OK and waits for the
     * upload toast and the preview image.
     */
    private void photo(int side) throws IOException {
        click(identity.findViewById(side));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        ShadowActivity.IntentForResult camera = shadowOf(identity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File dir = new File(identity.getExternalCacheDir(), "camera_photo_path");
        // The file must exist before the result is delivered, because no camera app writes it.
        try (OutputStream out = new FileOutputStream(new File(dir, output.getLastPathSegment()))) {
            Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(identity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(toast()));
        // The preview follows the button: btn_front fills iv_front, and any other side fills
        // iv_behind.
        ImageView shown = identity.findViewById(side == R.id.btn_front ? R.id.iv_front : R.id.iv_behind);
        waitFor(() -> shown.getDrawable() != null);
    }

    private void submit(String name, String idCard) {
        ((EditText) identity.findViewById(R.id.et_name)).setText(name);
        ((EditText) identity.findViewById(R.id.et_identity)).setText(idCard);
        click(identity.findViewById(R.id.btn_commit));
    }

    /**
     * String.valueOf turns a missing error into the text null, so a mismatched assertion still
     * reads clearly.
     */
    private String error(int field) {
        return String.valueOf(((EditText) identity.findViewById(field)).getError());
    }
}
