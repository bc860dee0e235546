/*
 * Runs the registration screen. loadData fetches a captcha image with caching turned off, and
 * tapping the image fetches a new one. Tapping xieyi_image flips agreed and swaps its picture.
 * Commit sends the trimmed phone, password and image code to the presenter only while agreed is
 * true. The presenter replies through ResetPasswordContract.View: showResult marks empty or
 * wrong-length fields, showError shows a toast, and showSuccess stores the submitted phone and
 * goes back. Two text links open BaseWebActivity with web_url and web_title extras.
 */
package com.rendatro.scdjc_java.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.base.GlideUtil;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.login.ResetPasswordContract;
import com.rendatro.scdjc_java.user.presenter.RegisterPresenter;
import com.rendatro.scdjc_java.util.SpUtils;

/**
 * 描    述：注册
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements ResetPasswordContract.View {

    @BindView(R.id.et_image_code)
    EditText etImageCode;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_psd)
    ImageView ivPsd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.xieyi_image)
    ImageView xieyiChoose;
    /**
     * Kept as a field so showSuccess saves the number that was submitted, not later edits.
     */
    private String phone;
    /**
     * Starts as false, so commit does nothing until xieyi_image has been tapped once. Each later
     * tap flips the value again.
     */
    private boolean agreed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reguster;
    }

    @Override
    protected void initWindow() {
        // Asks the activity component to inject this activity. register calls presenter, and this
        // class never assigns that field.
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.text_register));
    }

    @Override
    protected void initViews() {
        etPhone.setOnFocusChangeListener((view, b) -> {
            ivPhone.setImageResource(b ? R.drawable.login_icon_account_pre : R.drawable.login_icon_account);
        });
        etImageCode.setOnFocusChangeListener((view, b) -> {
            ivSms.setImageResource(b ? R.drawable.login_icon_code_pre : R.drawable.login_icon_code);
        });
        etPassword.setOnFocusChangeListener((view, b) -> {
            ivPsd.setImageResource(b ? R.drawable.login_icon_password_pre : R.drawable.login_icon_password);
        });
    }

    @Override
    protected void loadData() {
        // The first captcha is requested when data loads. After that, a new one comes only from a
        // tap on iv_code.
        loadCaptcha();
    }

    private void loadCaptcha() {
        // The base address comes from the scdjc.api.url system property, with a built-in default
        // when the property is unset. Disk and memory caches are both skipped, so every load asks
        // the server again instead of reusing the previous image.
        GlideUtil.with(this)
                .load(System.getProperty("scdjc.api.url", "https://api.example:22899/app1/") + "i/user/codeImg")
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(ivCode);
    }

    @OnClick({R.id.iv_code, R.id.btn_commit, R.id.tv_xieyi, R.id.tv_fp, R.id.xieyi_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_code:
                loadCaptcha();
                break;
            case R.id.btn_commit:
                // Without agreement the tap is ignored silently, with no message and no call to
                // the presenter.
                if (agreed) {
                    register();
                }
                break;
            case R.id.xieyi_image:
                // The picture is chosen from the value before it flips. For example, when agreed
                // is false the image becomes xieyi_select and agreed then becomes true.
                if (agreed) {
                    xieyiChoose.setImageResource(R.drawable.xieyi_normal);
                } else {
                    xieyiChoose.setImageResource(R.drawable.xieyi_select);
                }
                agreed = !agreed;
                break;
            case R.id.tv_xieyi:
                // Both text links pass their page address and title under the same web_url and
                // web_title keys.
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("web_url", "http://api.example:22891/agreement/agr.html");
                intent.putExtra("web_title", "用户协议");
                startActivity(intent);
                break;
            // This is the last case, so it needs no break.
            case R.id.tv_fp:
                Intent intentFp = new Intent(this, BaseWebActivity.class);
                intentFp.putExtra("web_url", "http://fp.example/survey");
                intentFp.putExtra("web_title", "风险评估");
                startActivity(intentFp);
        }
    }

    private void register() {
        // Stored in the field for showSuccess; code and password stay local.
        phone = etPhone.getText().toString().trim();
        String code = etImageCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        presenter.register(phone, password, code);
    }

    @Override
    public void showResult(Boolean isEmpty, String field) {
        // When the flag is true, the keys phone, code and password mark that field as empty. When
        // it is false, only phone and password get a length error, and a false result for code
        // changes nothing.
        if (isEmpty) {
            switch (field) {
                case "phone":
                    etPhone.setError(getString(R.string.account_cannot_be_empty));
                    etPhone.requestFocus();
                    break;
                case "code":
                    etImageCode.setError(getString(R.string.image_code_cannot_be_empty));
                    etImageCode.requestFocus();
                    break;
                case "password":
                    etPassword.setError(getString(R.string.password_cannot_be_empty));
                    etPassword.requestFocus();
                    break;
            }
        } else {
            switch (field) {
                case "phone":
                    etPhone.setError(getString(R.string.phone_length_error));
                    etPhone.requestFocus();
                    break;
                case "password":
                    etPassword.setError(getString(R.string.password_length_error));
                    etPassword.requestFocus();
                    break;
            }
        }
    }

    /**
     * The success signal: saves the phone as user_account so LoginActivity prefills it on
     * resume, then goes back.
     */
    @Override
    public void showSuccess() {
        showToast(getString(R.string.register_success));
        SpUtils.getDefaultInstance().setString("user_account", phone);
        onBackPressed();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
