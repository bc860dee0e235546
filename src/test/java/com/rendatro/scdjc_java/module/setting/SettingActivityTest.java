/*
 * Tests SettingActivity for a logged-in account. Before every test, open() logs in, copies the
 * server's avatar URL into SpUtils, and builds the activity with prove_state 101 and a phone
 * number. The tests cover the nickname dialog, replacing the avatar through camera or gallery plus
 * crop, checking for and installing an update, and the about, password and logout entries. Camera,
 * crop, permission and install screens never run: each test reads the started intent and feeds
 * results back with receiveResult.
 */
package com.rendatro.scdjc_java.module.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.app.StoragePaths;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.module.login.ModifyPasswordActivity;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestBase {
    /**
     * Built by open() for each test.
     */
    private SettingActivity setting;

    @Before
    public void open() throws Exception {
        loginAs("13800138000");
        // This seeds user_image before the activity is built, and the first test later waits for
        // iv_head to receive a drawable.
        SpUtils.getDefaultInstance().setString("user_image", server.user("13800138000").headImg);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("prove_state", 101).putExtra("phone_num", "13800138000");
        setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAccountAndChangesTheNickname() {
        assertEquals("已认证", text(setting.findViewById(R.id.tv_identify)));
        assertEquals("已绑定: 13800138000", text(setting.findViewById(R.id.tv_phone)));
        assertEquals("昵称：投资小白", text(setting.findViewById(R.id.tv_name)));
        assertEquals("当前版本号：V1.0", text(setting.findViewById(R.id.tv_version)));
        // The head image appears after the labels, so the test waits for a drawable before opening
        // the dialog.
        waitFor(() -> ((ImageView) setting.findViewById(R.id.iv_head)).getDrawable() != null);
        click(setting.findViewById(R.id.layout_name));
        // The nickname dialog is the latest dialog right after the click, so its views are looked
        // up on it directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        // An empty name is refused first with a toast; seven characters are refused as too long,
        // and the three-character name is accepted.
        click(dialog.findViewById(R.id.btn_sure));
        assertEquals("昵称不能为空", toast());
        name.setText("一二三四五六七");
        click(dialog.findViewById(R.id.btn_sure));
        assertEquals("昵称不能太长", toast());
        name.setText("小白兔");
        click(dialog.findViewById(R.id.btn_sure));
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("昵称：小白兔", text(setting.findViewById(R.id.tv_name)));
        assertFalse(dialog.isShowing());
        assertEquals("小白兔", server.user("13800138000").name);
        assertEquals("小白兔", SpUtils.getDefaultInstance().getString("user_name"));
    }

    @Test
    public void changesTheAvatarFromCameraOrGallery() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String before = server.user("13800138000").headImg;
        click(setting.findViewById(R.id.layout_head));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        ShadowActivity.IntentForResult camera = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data; the activity answers by starting a crop intent whose
        // EXTRA_OUTPUT names the file it uploads.
        shadowOf(setting).receiveResult(camera.intent, SettingActivity.RESULT_OK, null);
        Intent crop = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Nothing runs the crop screen, so the test writes the cropped JPEG at its output path
        // before returning RESULT_OK.
        writeJpeg(crop.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        shadowOf(setting).receiveResult(crop, SettingActivity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(toast()));
        String uploaded = server.user("13800138000").headImg;
        assertNotEquals(before, uploaded);
        assertEquals(uploaded, SpUtils.getDefaultInstance().getString("user_image"));

        click(setting.findViewById(R.id.layout_head));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent gallery = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The picked file is never created; the test only checks that its URI is passed on as the
        // crop intent's data.
        Uri picked = Uri.fromFile(new File(setting.getCacheDir(), "picked.jpg"));
        shadowOf(setting).receiveResult(gallery, SettingActivity.RESULT_OK, new Intent().setData(picked));
        Intent galleryCrop = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", galleryCrop.getAction());
        assertEquals(picked, galleryCrop.getData());
    }

    @Test
    public void checksTheVersionAndDownloadsTheUpdate() {
        // the app's own version offers nothing: the answer closes the loading dialog and opens none
        click(setting.findViewById(R.id.layout_version));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After a newer version is published, the same click opens the info dialog; the wait looks
        // for tv_ok so it does not stop on the loading dialog.
        server.publishVersion("2", 0);
        click(setting.findViewById(R.id.layout_version));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("1. 优化首页加载速度\n2. 修复已知问题", text(info.findViewById(R.id.tv_desc)));
        click(info.findViewById(R.id.tv_ok));
        // Confirming first asks for the unknown-sources permission, with a toast and a settings
        // screen started for a result.
        waitFor(() -> "请开启未知来源应用安装权限".equals(toast()));
        ShadowActivity.IntentForResult unknownSources = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, unknownSources.intent.getAction());
        // Returning from that screen lets the activity start the install intent for the downloaded
        // APK.
        shadowOf(setting).receiveResult(unknownSources.intent, SettingActivity.RESULT_OK, null);
        Intent install = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("app-release.apk"));
        assertEquals(262144, new File(StoragePaths.appStorageDir + "/downlaod/app-release.apk").length());
    }

    @Test
    public void opensAboutAndPasswordAndLogsOut() {
        // The about and password entries only start activities, and the test checks each started
        // component class in click order.
        click(setting.findViewById(R.id.layout_about));
        assertEquals(BaseWebActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting.findViewById(R.id.layout_password));
        assertEquals(ModifyPasswordActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting.findViewById(R.id.layout_logout));
        assertEquals(MainTabActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.loggedIn);
        assertEquals("", SpUtils.getDefaultInstance().getString("app_token"));
        assertTrue(setting.isFinishing());
    }

    /**
     * Writes a small JPEG to the given path, replacing any file already there; the path comes from
     * the crop intent's output URI.
     */
    private static void writeJpeg(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
