/*
 * Runs a settings screen that shows the user's phone binding, nickname, app version and avatar,
 * and sends each tapped row to an action: logout, version check, password change, nickname edit,
 * phone binding, identity check or avatar change. Server work goes through the injected
 * ProfilePresenter, which answers through the MainContract.MainView callbacks below. Changing the
 * avatar chains three activity results: the camera (3) or the gallery (6) supplies an image,
 * cropImage turns it into a 150x150 JPEG (31), and that file is uploaded as a multipart part. An
 * app update goes from showVersion to downloadUpdate, then through progress messages posted to a
 * WeakHandler, then to installApk. installApk may first send the user to the unknown-sources
 * settings screen (REQUEST_INSTALL) before the installer opens.
 */
package com.rendatro.scdjc_java.module.setting;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.app.StoragePaths;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.VersionData;
import com.rendatro.scdjc_java.mvp.contract.main.MainContract;
import com.rendatro.scdjc_java.profile.ProfilePresenter;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.module.login.ModifyPasswordActivity;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.util.FileUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.util.PermissionUtils;
import com.rendatro.scdjc_java.util.SpUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.ActionSheet;
import com.rendatro.scdjc_java.view.AppUpdateInfoDialog;
import com.rendatro.scdjc_java.view.AppUpdateProgressDialog;
import com.rendatro.scdjc_java.view.MyGlideEngine;
import com.rendatro.scdjc_java.view.UpdateNameDialog;
import com.youth.banner.WeakHandler;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingActivity extends BaseActivity<ProfilePresenter> implements MainContract.MainView {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Authentication state from the "prove_state" extra, 0 when absent; it is only passed on to
     * presenter.showAuthStatus.
     */
    private int proveState;
    /**
     * Phone number from the "phone_num" extra; null or empty shows the unbound label.
     */
    private String phoneNum;
    /**
     * cameraFile is where the camera writes and is read again when request 3 returns; cropFile is
     * where the crop writes and is read again when request 31 returns. Each new capture or crop
     * replaces them.
     */
    private File cameraFile, cropFile;
    /**
     * Built on the first avatar tap and reused for later taps; cleared in onDestroy.
     */
    private ActionSheet actionSheet;
    /**
     * Recreated on every nickname tap; showLogin dismisses the latest one after a successful
     * rename.
     */
    private UpdateNameDialog nameDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWindow() {
        // Injects dependencies, including the presenter that every other method calls.
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.setting_title));
    }

    @Override
    protected void initExtras() {
        proveState = getIntent().getIntExtra("prove_state", 0);
        phoneNum = getIntent().getStringExtra("phone_num");
    }

    @Override
    protected void initViews() {
        presenter.showAuthStatus(proveState);
        // An empty or missing number shows the unbound text, otherwise a bound prefix plus the
        // number; request 61 in onActivityResult later rewrites this same label.
        tvPhone.setText(TextUtils.isEmpty(phoneNum) ? "未绑定" : "已绑定: " + phoneNum);
        // Nickname and avatar URL are read from the shared preference store, which showLogin and
        // saveLogin keep current.
        tvName.setText(String.format("昵称：%s", SpUtils.getDefaultInstance().getString("user_name")));
        tvVersion.setText(String.format("当前版本号：V%s", AppUtils.getVersionName(this)));
        ImageLoader.loadCircleImage(this, SpUtils.getDefaultInstance().getString("user_image"), ivHead);
    }

    @OnClick({R.id.layout_logout, R.id.layout_version, R.id.layout_about, R.id.layout_password,
            R.id.layout_head, R.id.layout_name, R.id.layout_phone, R.id.layout_identity})
    public void onViewClicked(View view) {
        // One handler serves all eight clickable rows wired up by the view binding.
        switch (view.getId()) {
            case R.id.layout_logout:
                logout();
                break;
            case R.id.layout_version:
                presenter.checkVersion();
                break;
            case R.id.layout_about:
                startActivity(new Intent(this, BaseWebActivity.class)
                        .putExtra("web_url", "http://www.company-site.example")
                        .putExtra("web_title", ""));
                break;
            case R.id.layout_password:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.layout_head://修改头像
                if (actionSheet == null) {
                    actionSheet = ActionSheet.create(this);
                    actionSheet.addButton("拍照");
                    actionSheet.addButton("从相册选择");
                    actionSheet.addButton("取消");
                }
                // The listener is set again on every tap even though the sheet is built only once.
                // Buttons 0 and 1 act only when PermissionUtils returns true; otherwise the sheet
                // stays open, and any other position just closes it.
                actionSheet.setOnButtonClickListener((v, position) -> {
                    switch (position) {
                        case 0:
                            // The camera path needs both the camera permission and external
                            // storage write.
                            if (PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest
                                            .permission.WRITE_EXTERNAL_STORAGE},
                                    111)) {
                                openCamera();
                                actionSheet.dismiss();
                            }
                            break;
                        case 1:
                            if (PermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 111)) {
                                openGallery();
                                actionSheet.dismiss();
                            }
                            break;
                        default:
                            actionSheet.dismiss();
                            break;
                    }
                });
                actionSheet.show();
                break;
            case R.id.layout_name://更改昵称
                // Nicknames must be 1 to 6 characters. For example "abcdefg" (7) is rejected
                // locally, while valid names go to presenter.updateName. The dialog stays open
                // until showLogin closes it, so a failure reported through showNameUpdateError
                // lets the user retry.
                nameDialog = new UpdateNameDialog(this);
                nameDialog.show();
                nameDialog.setCancelClick(v -> {
                    nameDialog.dismiss();
                });
                nameDialog.setSureClick((v, name) -> {
                    if (name.isEmpty()) {
                        showToast("昵称不能为空");
                    } else if (name.length() > 6) {
                        showToast("昵称不能太长");
                    } else {
                        presenter.updateName(name);
                    }
                });
                break;
            case R.id.layout_phone://修改绑定电话
                // Request 61 returns the new number under "phone_num"; request 65 only switches
                // the identity label to its pending text.
                startActivityForResult(new Intent(this, BindPhoneActivity.class), 61);
                break;
            case R.id.layout_identity://验证身份
                startActivityForResult(new Intent(this, IdentityActivity.class), 65);
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Presenter errors are shown in the identity label, not as a toast.
        tvIdentify.setText(errorMsg);
    }

    @Override
    public void showVersion(VersionData versionData) {
        // An empty url means no update is available, and nothing is shown.
        if (!versionData.url.isEmpty()) {
            AppUpdateInfoDialog dialog = new AppUpdateInfoDialog(this, getString(R
                    .string.text_update_title), versionData.infor, false);
            dialog.show();
            dialog.setCancelClick(view -> {
                dialog.dismiss();
            });
            // Confirming closes the info dialog and starts the download with its progress dialog.
            dialog.setOkClick(view -> {
                dialog.dismiss();
                downloadUpdate(versionData.url);
            });
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onDownloadFinished() {
        // Completion is sent as progress 100, so the handler takes the same path as a final
        // progress tick.
        Message message = new Message();
        message.what = MSG_PROGRESS;
        message.obj = 100;
        handler.sendMessage(message);
    }

    @Override
    public void showDownloadProgress(int progress) {
        // Download callbacks post messages instead of touching the dialog themselves, so the
        // dialog is updated only from the handler.
        Message message = new Message();
        message.what = MSG_PROGRESS;
        message.obj = progress;
        handler.sendMessage(message);
    }

    @Override
    public void onDownloadFailed(String error) {
        Message message = new Message();
        message.what = MSG_DOWNLOAD_FAILED;
        handler.sendMessage(message);
    }

    /**
     * Message codes shared by the three download callbacks and the handler below.
     */
    private final int MSG_PROGRESS = 55;
    private final int MSG_DOWNLOAD_FAILED = 56;
    /**
     * Created in downloadUpdate; the handler uses it for every message it receives.
     */
    private AppUpdateProgressDialog progressDialog = null;
    /**
     * A progress of exactly 100 updates the bar, closes the dialog and calls installApk; a failure
     * closes the dialog and shows a failure toast.
     */
    private WeakHandler handler = new WeakHandler(message -> {
        switch (message.what) {
            case MSG_PROGRESS:
                int progress = (int) message.obj;
                progressDialog.setProgress(progress);
                if (100 == progress) {
                    progressDialog.dismiss();
                    installApk();
                }
                break;
            case MSG_DOWNLOAD_FAILED:
                progressDialog.dismiss();
                ToastUtils.showToast(this, "下载失败！");
                break;
            default:
                break;
        }
        return false;
    });

    private void downloadUpdate(String url) {
        progressDialog = new AppUpdateProgressDialog(this);
        progressDialog.show();
        progressDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            // The first back press is consumed with a please-wait toast, so the dialog cannot be
            // closed mid-download; held-key repeats return false and fall through to default
            // handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                ToastUtils.showToast(this, "正在下载请稍后");
                return true;
            }
            return false;
        });
        startDownload(url);
    }

    private File downloadFile;

    private void startDownload(String url) {
        // The file name is everything after the last slash. For example ".../files/app.apk" gives
        // "app.apk", and a url with no slash gives the whole url because lastIndexOf returns -1.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // Kept in a field because launchInstaller reads it later; the presenter is given only the
        // url and the name.
        downloadFile = new File(StoragePaths.appStorageDir + "/downlaod/" + fileName);
        presenter.downloadFile(url, fileName);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        cameraFile = createImageFile();//创建用来保存照片的文件
        Uri imageUri;
        // From API 24 on, file: URIs may not be passed to other apps, so a FileProvider content
        // URI is used there instead.
        if (Build.VERSION.SDK_INT < 24)//将File转化为Uri
            imageUri = Uri.fromFile(cameraFile);
        else
            imageUri = FileProvider.getUriForFile(this, "com.rendatro.scdjc_java.FileProvider", cameraFile);
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//创建启动相机的Intent
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The camera saves the photo to cameraFile, and the result comes back as request 3.
        startActivityForResult(takeIntent, 3);
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Single-image picker with capture turned off; its result arrives as request 6.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)//只显示图片
                .countable(false)
                .maxSelectable(1)
                .capture(false)
                .gridExpectedSize(230)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new MyGlideEngine())//图片加载引擎
                .theme(R.style.Matisse_Dracula)//黑色背景
                .forResult(6);
    }

    @Override
    public void showLogin(LoginData loginData) {
        showToast("修改成功");
        SpUtils.getDefaultInstance().setString("user_name", loginData.name);
        tvName.setText(String.format("昵称：%s", loginData.name));
        nameDialog.dismiss();
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(loginData.id, loginData.name, Uri.parse(loginData.headImg)));
    }

    @Override
    public void showNameUpdateError(String message) {
        showToast(message);
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Opens the home tab screen, then calls App.logout.
        startActivity(new Intent(this, MainTabActivity.class));
        App.logout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {//表示操作成功
            switch (requestCode) {
                case 3:
                    Uri mUri;
                    // Rebuilds the same URI for cameraFile that openCamera passed to the camera.
                    if (Build.VERSION.SDK_INT < 24)//将File转化为Uri
                        mUri = Uri.fromFile(cameraFile);
                    else
                        mUri = FileProvider.getUriForFile(this, "com.rendatro.scdjc_java.FileProvider", cameraFile);
                    cropImage(mUri);//拍照截图
                    break;
                case 6:
                    // Only the first pick is used, because openGallery allows one selection.
                    List<Uri> uris = Matisse.obtainResult(data);
                    if (!uris.isEmpty())
                        cropImage(uris.get(0));//相册截图
                    break;
                case 31:
                    // Reads the file the crop wrote to cropFile and uploads it under the form
                    // field "part".
                    String cropPath = FileUtils.getFilePathFromUri(this, Uri.fromFile(cropFile));
                    File file = new File(cropPath);
                    RequestBody requestFile = RequestBody.create(
                            okhttp3.MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("part", file.getName(), requestFile);
                    presenter.updateAvatar(body);//上传图片
                    break;
                case 61:
                    String phoneNum = data.getStringExtra("phone_num");
                    if (!TextUtils.isEmpty(phoneNum)) {
                        tvPhone.setText("已绑定: " + phoneNum);
                    }
                    break;
                case 65:
                    tvIdentify.setText("认证中");
                    break;
                // Coming back from the unknown-sources settings screen goes straight to the
                // installer; this branch runs only on RESULT_OK.
                case REQUEST_INSTALL:
                    launchInstaller();
                    break;
            }
        }
    }

    private static final int REQUEST_INSTALL = 10086;

    @Override
    public void saveLogin(LoginData loginData) {
        showToast("上传成功");
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(SpUtils.getDefaultInstance().getString(
                "user_id"), SpUtils.getDefaultInstance().getString("user_name"), Uri.parse(loginData
                .headImg)));
        SpUtils.getDefaultInstance().setString("user_image", loginData.headImg);
        ImageLoader.loadCircleImage(this, loginData.headImg, ivHead);
    }

    @Override
    public void showAvatarUpdateError(String text) {
        showToast(text);
    }

    private void cropImage(Uri uri) {
        // Asks the system crop action for a 1:1 crop scaled to 150x150 and saved as JPEG into a
        // fresh cropFile. Because return-data is false, the image comes back as a file rather than
        // inline, and the result arrives as request 31.
        cropFile = createImageFile();//创建用来保存照片的文件
        // 设置输出路径
        Uri outPutUri = Uri.fromFile(cropFile);
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        //设置源图片路径
        cropIntent.setDataAndType(uri, "image/*");
        if (Build.VERSION.SDK_INT >= 24) {
            // The source may be a content URI, so on API 24+ the crop activity is granted read
            // access to it.
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        // 定义输出图片宽高
        cropIntent.putExtra("outputX", 150);
        cropIntent.putExtra("outputY", 150);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);
        //定义输出Uri
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        //定义输出图片类型
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        //启动系统裁剪功能
        startActivityForResult(cropIntent, 31);
    }

    private File createImageFile() {
        // 根据日期创建文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "HomePic_" + timeStamp;
        // The file sits in an OriPicture folder under the app's external pictures directory, which
        // is created when missing.
        File dir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!dir.exists()) dir.mkdirs();
        File imageFile = null;
        try {
            imageFile = File.createTempFile(imageFileName, ".jpg", dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    private void installApk() {
        // On Android O and above, installing needs the app's unknown-sources permission; without
        // it the user is sent to settings, and installation resumes in onActivityResult under
        // REQUEST_INSTALL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                showToast("请开启未知来源应用安装权限");
                openUnknownSourcesSettings();
            } else {
                launchInstaller();
            }
        } else {
            launchInstaller();
        }
    }

    private void launchInstaller() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 24+ the APK is shared through the FileProvider authority built from the package
        // name, with read access granted to the installer.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider",
                    downloadFile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android" +
                    ".package-archive");
        }
        startActivity(i);
    }

    private void openUnknownSourcesSettings() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        // Started for a result so the REQUEST_INSTALL branch can launch the installer after the
        // user returns.
        startActivityForResult(intent, REQUEST_INSTALL);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        actionSheet = null;
    }
}
