/*
 * Runs the sign-in screen. initViews fills the account from SpUtils and swaps each field's icon on
 * focus, clicks go through onViewClicked, and submit passes the trimmed phone, the trimmed
 * password and the AppUtils device id to the presenter. The presenter answers through the
 * LoginContract.View callbacks: showResult marks an empty field, showError shows a toast, and
 * showLogin stores the session values under fixed SpUtils keys, sets App.loggedIn, opens
 * MainTabActivity and calls App.finishAllActivities. RegisterActivity also writes the user_account
 * key, and onResume reads it back into the phone field.
 */
package com.rendatro.scdjc_java.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.login.LoginContract;
import com.rendatro.scdjc_java.user.presenter.LoginPresenter;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.util.SpUtils;

/**
 * 描    述：登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_psd)
    ImageView ivPsd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_resetPsd)
    TextView tvResetPsd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_password)
    EditText etPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWindow() {
        // Asks the activity component to inject this activity. submit calls presenter, and this
        // class never assigns that field itself.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.text_login));
        tvRight.setText(getString(R.string.text_register));
        // Fills in the account stored under user_account, a key that both showLogin and
        // RegisterActivity write.
        etPhone.setText(SpUtils.getDefaultInstance().getString("user_account"));
        // Each field highlights its own icon while it has focus and restores the plain icon when
        // focus leaves.
        etPhone.setOnFocusChangeListener((view, b) -> {
            ivPhone.setImageResource(b ? R.drawable.login_icon_account_pre : R.drawable.login_icon_account);
        });
        etPassword.setOnFocusChangeListener((view, b) -> {
            ivPsd.setImageResource(b ? R.drawable.login_icon_password_pre : R.drawable.login_icon_password);
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_resetPsd, R.id.tv_right, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list. Any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.tv_resetPsd:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void submit() {
        // Both values are trimmed, so input made only of spaces reaches the presenter as an empty
        // string.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String deviceId = AppUtils.getDeviceId();
        presenter.login(phone, password, deviceId);
    }

    @Override
    public void showResult(Boolean isEmpty, String field) {
        // True means the named field failed the presenter's check. field must be "phone" or
        // "password"; other keys and false results change nothing.
        if (isEmpty) {
            switch (field) {
                case "phone":
                    etPhone.setError(getString(R.string.account_cannot_be_empty));
                    etPhone.requestFocus();
                    break;
                case "password":
                    etPassword.setError(getString(R.string.password_cannot_be_empty));
                    etPassword.requestFocus();
                    break;
            }
        }
    }

    @Override
    public void showLogin(LoginData data) {
        // The loading indicator is hidden first, before anything is stored or the screen changes.
        hideLoading();
        // All session values are written before MainTabActivity is started, so they are already in
        // SpUtils when it opens.
        SpUtils.getDefaultInstance().setString("app_token", data.token);
        SpUtils.getDefaultInstance().setString("ry_token", data.ryToken);
        SpUtils.getDefaultInstance().setString("user_id", data.id);
        SpUtils.getDefaultInstance().setString("user_name", data.name);
        SpUtils.getDefaultInstance().setString("user_image", data.headImg);
        SpUtils.getDefaultInstance().setString("user_account", data.account);
        App.loggedIn = true;
        startActivity(new Intent(this, MainTabActivity.class));
        App.finishAllActivities();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the phone field shows the account that RegisterActivity just
        // saved. Any phone typed before leaving this screen is replaced.
        etPhone.setText(SpUtils.getDefaultInstance().getString("user_account"));
    }
}
