/*
 * Captcha dialog that shows a server image and asks for its code. The entered code and the phone
 * number are then sent to the API. It loads an image as soon as it opens and loads a fresh one on
 * tap or after a failed attempt. The image request and the API call must share a cookie session,
 * so both go through clients that use the shared cookie store.
 */
package com.rendatro.scdjc_java.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.ToastUtils;

/**
 * 图形验证码对话框：输入图形验证码后，服务端校验通过即向该手机号发送短信验证码
 */
public class CodeDialog extends Dialog {

    private Activity activity;
    private String phone;
    private ImageView ivCode;
    private EditText etCode;

    public CodeDialog(Activity activity, String phone) {
        super(activity, R.style.LoginDialog);
        this.activity = activity;
        this.phone = phone;
        setContentView(R.layout.dialog_code);
        ivCode = findViewById(R.id.iv_code);
        etCode = findViewById(R.id.et_code);
        ivCode.setOnClickListener(v -> loadCode());
        findViewById(R.id.tv_code_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_code_sure).setOnClickListener(v -> sendSms());
        // Loads the first image as soon as the dialog is built, before it is shown.
        loadCode();
    }

    /**
     * 加载新的图形验证码（不缓存）
     */
    private void loadCode() {
        // The URL is the same each time, so skipping both the disk and memory caches is what
        // forces a new image on every call.
        GlideUtil.with(activity)
                .load(System.getProperty("scdjc.api.url", "https://api.example:22899/app1/") + "i/user/codeImg")
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(ivCode);
    }

    private void sendSms() {
        String code = etCode.getText().toString().trim();
        // Blank input never reaches the server. A toast asks for the code and the dialog stays
        // open.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(activity, "请输入图形验证码");
            return;
        }
        // handleResult turns an empty data field into an empty String. Only success or failure
        // matters here.
        RetrofitManager.netService().getVerifyCodeImage(code, phone)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    ToastUtils.showToast(activity, "验证码已发送");
                    dismiss();
                }, throwable -> {
                    // After any failure, a new image is loaded so the user can try again with a
                    // fresh code.
                    ToastUtils.showToast(activity, throwable.getMessage());
                    loadCode();
                });
    }
}
