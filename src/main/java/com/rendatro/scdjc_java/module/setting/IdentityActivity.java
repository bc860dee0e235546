/*
 * Collects a name, an ID number and front and back ID photos for identity verification. loadData
 * fetches the current state, and showIdentity enables or locks the form. A photo button sets
 * imageSide and opens the sheet; takePhoto starts the camera with an output file in photoPath;
 * onActivityResult decodes, scales and compresses that file; uploadImage stores the returned URL
 * in frontImageUrl or backImageUrl. submitIdentity posts the text and both URLs once every check
 * passes. imageSide and photoPath carry state from the click to the camera result.
 */
package com.rendatro.scdjc_java.module.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.rendatro.scdjc_java.bean.IdentifyData;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.FileUtils;
import com.rendatro.scdjc_java.util.StoragePermissionChecker;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.util.ValidatorUtil;
import com.rendatro.scdjc_java.view.ActionSheet;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_behind)
    ImageView ivBehind;
    @BindView(R.id.btn_behind)
    RelativeLayout btnBehind;
    @BindView(R.id.btn_front)
    RelativeLayout btnFront;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private String name;
    private String idCard;
    /**
     * These URLs are filled by a successful upload or by state -1, and submitIdentity requires
     * both to be non-empty.
     */
    private String backImageUrl;
    private String frontImageUrl;

    /**
     * Set in onViewClicked before the sheet opens and read in onActivityResult to pick which side
     * an upload fills.
     */
    private static int imageSide = 0;   //0为正面,1为反面

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle("实名认证");
    }

    @Override
    protected void loadData() {
        // The loading view is hidden in showIdentity on success or in the error handler.
        showLoading();
        RetrofitManager.netService().getUserIdentity()
                .compose(ResponseTransformer.<IdentifyData>handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(identifyData -> {
                    showIdentity(identifyData);
                }, throwable -> hideLoading());
    }

    private void showIdentity(IdentifyData identifyData){
        hideLoading();
        // The state decides the form: 0 is editable and empty, 100 and 101 are locked and filled,
        // -1 is editable and filled, and any other value leaves the layout as is.
        switch (identifyData.state){
            case 0:
                //实名认证可操作
                etIdentity.setEnabled(true);
                etName.setEnabled(true);
                btnBehind.setEnabled(true);
                btnFront.setEnabled(true);
                btnCommit.setEnabled(true);

                break;
            // 100 and 101 are handled the same way; the photo URLs are not kept because commit is
            // disabled.
            case 100:
            case 101:
                //实名认证不可操作，图片名字从服务器上拉取回来
                etIdentity.setEnabled(false);
                etName.setEnabled(false);
                btnBehind.setEnabled(false);
                btnFront.setEnabled(false);
                btnCommit.setEnabled(false);

                etName.setText(identifyData.name);
                etIdentity.setText(identifyData.idCard);
                GlideUtil.with(this).load(identifyData.beforImg).into(ivFront);
                GlideUtil.with(this).load(identifyData.laterImg).into(ivBehind);

                break;
            case -1:
                //实名认证可操作,但是图片名字从服务器上拉取回来
                etIdentity.setEnabled(true);
                etName.setEnabled(true);
                btnBehind.setEnabled(true);
                btnFront.setEnabled(true);
                btnCommit.setEnabled(true);

                etName.setText(identifyData.name);
                etIdentity.setText(identifyData.idCard);
                GlideUtil.with(this).load(identifyData.beforImg).into(ivFront);
                GlideUtil.with(this).load(identifyData.laterImg).into(ivBehind);
                // The photos shown count as uploaded, so only a changed field needs resending.
                frontImageUrl = identifyData.beforImg;
                backImageUrl = identifyData.laterImg;

                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_behind, R.id.btn_front, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_behind:
                imageSide = 1;
                showPhotoSheet();
                break;
            case R.id.btn_commit:
                submitIdentity();
                break;
            case R.id.btn_front:
                imageSide = 0;
                showPhotoSheet();
                break;
            default:
                break;
        }
    }

    private String photoPath;
    private ActionSheet photoSheet;

    private void showPhotoSheet() {
        // The sheet is built once and reused; position 0 is the camera button, and any other
        // position only dismisses.
        if (null == photoSheet) {
            photoSheet = ActionSheet.create(this);
            photoSheet.addButton("拍照");
            photoSheet.addCancelButton("取消");
            // Every click, the camera one included, dismisses the sheet after acting.
            photoSheet.setOnButtonClickListener((view, position) -> {
                switch (position) {
                    case 0:
                        takePhoto();
                        break;
                }
                dismissPhotoSheet();
            });
        }
        photoSheet.show();
    }

    private void dismissPhotoSheet() {
        if (null != photoSheet) photoSheet.dismiss();
    }

    private void takePhoto() {
        //判断是否有相机的权限
        if (StoragePermissionChecker.checkCameraAndStorage(this)) {
            Intent intent = new Intent();
            String path = "";
            String status = Environment.getExternalStorageState();
            // Without an external cache directory the method returns with no message.
            if (getExternalCacheDir() != null) {
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    path = getExternalCacheDir().getAbsolutePath() + "/camera_photo_path";
                    File file = new File(path);
                    if (!file.exists()) file.mkdirs();
                }

                // path stays empty when storage is not mounted, which leads to this toast.
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast(this, "无法保存照片，请检查SD卡是否挂载");
                    return;
                }

                // The file name is the current time in milliseconds plus ".jpg", so each capture
                // gets a fresh file.
                String myCaptureFile = System.currentTimeMillis() + "";
                String fileName = myCaptureFile + ".jpg";
                File myCaptureImageFile = new File(path, fileName);
                // Saved before launch because the camera writes to EXTRA_OUTPUT and the result
                // needs this path to find the photo.
                photoPath = myCaptureImageFile.getPath();
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.rendatro.scdjc_java.FileProvider", myCaptureImageFile);
                } else {
                    uri = Uri.fromFile(myCaptureImageFile);
                }
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 3 is the one onActivityResult handles for this capture.
                startActivityForResult(intent, 3);
            }
        }

    }

    //提交身份证信息
    private void submitIdentity(){
        name = etName.getText().toString().trim();
        idCard = etIdentity.getText().toString().trim();
        // Checks run name empty, name valid, ID empty, ID valid, front photo, back photo; the
        // first failure shows a field error or toast and stops.
        if (TextUtils.isEmpty(name)) {
            etName.setError(getString(R.string.error_name_empty));
            etName.requestFocus();
        } else if (!ValidatorUtil.isValidName(name)) {
            etName.setError(getString(R.string.error_name_error));
            etName.requestFocus();
        } else if (TextUtils.isEmpty(idCard)) {
            etIdentity.setError(getString(R.string.error_idcard_empty));
            etIdentity.requestFocus();
        } else if (!ValidatorUtil.isValidIdCard(idCard)) {
            etIdentity.setError(getString(R.string.error_idcard_error));
            etIdentity.requestFocus();
        } else if (TextUtils.isEmpty(frontImageUrl)){
            showToast(getString(R.string.toast_upload_id_front));
        } else if (TextUtils.isEmpty(backImageUrl)){
            showToast(getString(R.string.toast_upload_id_back));
        } else {
            //提交身份证信息
            showLoading();
            // Only the uploaded image URLs are sent, not the images.
            RetrofitManager.netService().submitRealNameAuth(name, idCard, frontImageUrl, backImageUrl)
                    .compose(ResponseTransformer.<String>handleResult())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(data -> {
                        hideLoading();
                        showToast("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }, throwable -> {
                        hideLoading();
                        showToast(throwable.getMessage());
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture does nothing, and photoPath keeps its last value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    if (!TextUtils.isEmpty(photoPath)) {
                        // Decodes from the saved path, caps the width at 960 and passes the result
                        // to compressToMaxKb with 1024 before upload.
                        Bitmap bitmap = FileUtils.decodeSampledBitmap(photoPath);
                        bitmap = scaleBitmap(bitmap, 960);
                        byte[] imgBytes = FileUtils.compressToMaxKb(bitmap, 1024);
                        if ((imageSide == 0)){
                            uploadImage(imgBytes, 0);
                        } else {
                            uploadImage(imgBytes, 1);
                        }
                    }
                    break;
                // Request code 31 gets the same handling as code 3.
                case 31:
                    if (!TextUtils.isEmpty(photoPath)) {
                        Bitmap bitmap = FileUtils.decodeSampledBitmap(photoPath);
                        bitmap = scaleBitmap(bitmap, 960);
                        byte[] imgBytes = FileUtils.compressToMaxKb(bitmap, 1024);
                        if ((imageSide == 0)){
                            uploadImage(imgBytes, 0);
                        } else {
                            uploadImage(imgBytes, 1);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage(byte[] imageBytes, int imageSide){

        // Every upload uses form field "part" and the same fixed file name, whichever side it is;
        // the side is tracked only in this activity.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("part", "111.jpg", RequestBody
                .create(MediaType.parse("multipart/form-data"), imageBytes));
        showLoadingWithMessage("上传图片中...");
        RetrofitManager.netService().uploadFile(fileBody)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    hideLoading();
                    showToast("上传成功");
                    // The parameter, not the static field, decides here, so the side chosen when
                    // the upload began wins even if another button is pressed meanwhile.
                    if (imageSide == 0){
                        // The server's result string is stored as the URL and loaded into the
                        // matching preview.
                        frontImageUrl = data;
                        GlideUtil.with(this).load(frontImageUrl).into(ivFront);
                    } else {
                        backImageUrl = data;
                        GlideUtil.with(this).load(backImageUrl).into(ivBehind);
                    }
                }, throwable -> {
                    hideLoading();
                    showToast(throwable.getMessage());
                });
    }

    /**
     * Scales to the given width and keeps the aspect ratio, returning narrower images unchanged.
     * For example, 3000x4000 with newWidth 960 gives 960 * 4000 / 3000 = 1280, so the result is
     * 960x1280.
     */
    private Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        // Equal widths go on to scale by a factor of 1.
        if (newWidth > width) return origin;
        int height = origin.getHeight();
        // Integer division truncates, so 1000x1001 at width 960 gives 960960 / 1000 = 960.
        int newHeight = newWidth * height / width;
        Matrix matrix = new Matrix();
        // Separate x and y factors match the truncated height exactly.
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // createBitmap can return the source itself when nothing changes, and recycling it then
        // would free the result.
        if (newBM != origin) {
            // The source is recycled, so callers must use only the returned bitmap.
            origin.recycle();
        }
        return newBM;
    }
}
