/*
 * Reset-password screen that gathers phone, SMS code and new password and hands them to
 * ResetPasswordPresenter. Button clicks reach onViewClicked, which either submits the reset or
 * requests a code, and the presenter answers through showResult, showSuccess, onCodeSent or
 * showError. A 60-second CountDownTimer is started in onCodeSent and cancelled in onDestroy. While
 * it runs, it keeps the SMS button disabled.
 */
package com.rendatro.scdjc_java.module.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.login.BindContract;
import com.rendatro.scdjc_java.user.presenter.ResetPasswordPresenter;

/**
 * Reset-password screen. The presenter checks the input and reports problems through showResult.
 * showSuccess means the reset succeeded, and onCodeSent means a code was sent.
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements BindContract.View {
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_sms)
    Button btnSms;
    @BindView(R.id.iv_psd)
    ImageView ivPsd;
    @BindView(R.id.et_password)
    EditText etPassword;
    private String phone;
    /**
     * 验证码
     */
    private final CountDownTimer smsTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42,500 ms left shows as "42s".
            btnSms.setText(String.format("%ds", millisUntilFinished / 1000));
            // The isClickable check disables the button and swaps its background on the first tick
            // only.
            if(btnSms.isClickable()){
                btnSms.setClickable(false);
                btnSms.setBackgroundResource(R.drawable.shape_login_sms_resend);
            }
        }

        @Override
        public void onFinish() {
            // Restores label, clickability and the send background so another code can be
            // requested.
            btnSms.setText("发送验证码");
            btnSms.setClickable(true);
            btnSms.setBackgroundResource(R.drawable.shape_login_sms_send);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initWindow() {
        // Passes the activity to the activity component; its injector hands it with a
        // ResetPasswordPresenter provider to BaseActivityMembersInjector.injectActivity.
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.text_reset_psw));
    }

    @Override
    protected void initViews() {
        // Each field shows the _pre version of its icon while focused and the plain one otherwise.
        etPhone.setOnFocusChangeListener((v, hasFocus)-> ivPhone.setImageResource(
                hasFocus?R.drawable.login_icon_account_pre:R.drawable.login_icon_account));

        etSms.setOnFocusChangeListener((v, hasFocus)-> ivSms.setImageResource(
                hasFocus?R.drawable.login_icon_code_pre:R.drawable.login_icon_code));

        etPassword.setOnFocusChangeListener((v, hasFocus)-> ivPsd.setImageResource(
                hasFocus?R.drawable.login_icon_password_pre:R.drawable.login_icon_password));
    }

    @OnClick({R.id.btn_commit, R.id.btn_sms})
    public void onViewClicked(View view) {
        // The id decides whether a reset is submitted or a code requested.
        switch (view.getId()) {
            case R.id.btn_commit:
                submitReset();
                break;
            case R.id.btn_sms:
                sendSmsCode();
                break;
            default:
                break;
        }
    }

    /**
     * 提交重置密码
     */
    private void submitReset() {
        // 手机号
        phone = etPhone.getText().toString().trim();
        // 短信验证码
        String code = etSms.getText().toString().trim();
        // 密码
        String psd = etPassword.getText().toString().trim();

        // Arguments go as phone, password, code, not in form order; empty and length checks are
        // left to the presenter, which reports through showResult.
        presenter.resetPassword(phone, psd, code);
    }

    /**
     * 短信验证码
     */
    private void sendSmsCode() {
        // 手机号
        phone = etPhone.getText().toString().trim();
        // The countdown is not started here but in onCodeSent, after the presenter confirms the
        // send.
        presenter.sendResetCode(phone);
    }

    /**
     * A true result marks an empty field and a false result a password length problem; other field
     * names are ignored. A null result or field throws on unboxing or on the string switch.
     * Example: (false, "password") sets password_length_error on etPassword and focuses it.
     */
    @Override
    public void showResult(Boolean result, String field) {
        if (result) {
            switch (field) {
                case "phone":
                    etPhone.setError(getString(R.string.phone_cannot_be_empty));
                    etPhone.requestFocus();
                    break;
                case "code":
                    showToast(getString(R.string.code_cannot_be_empty));
                    break;
                case "password":
                    etPassword.setError(getString(R.string.password_cannot_be_empty));
                    etPassword.requestFocus();
                    break;
                default:
                    break;
            }
        } else {
            switch (field) {
                case "password":
                    etPassword.setError(getString(R.string.password_length_error));
                    etPassword.requestFocus();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showSuccess() {
        showToast(getString(R.string.reset_password_success));
        finish();
    }

    @Override
    public void onCodeSent() {
        showToast(getString(R.string.send_code_success));
        // Starting here means the countdown begins only after a successful send.
        smsTimer.start();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching btnSms once the activity is gone.
        smsTimer.cancel();
    }
}
