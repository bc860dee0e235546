/*
 * Binds a phone number in two server steps. sendSmsCode validates the number and requests a code,
 * then bindPhone validates again, sends the typed code and returns the number to the caller. The
 * phone field is written by both flows. Each request is shaped by ResponseTransformer and RxUtil
 * and shows the loading view until success or error. A successful send starts a 60-second
 * countdown that locks the send button, and onDestroy cancels it.
 */
package com.rendatro.scdjc_java.module.setting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.ValidatorUtil;
import com.rendatro.scdjc_java.view.PhoneEditText;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.btn_sms)
    Button btnSms;

    private String phone;
    private String smsCode;

    /**
     * The countdown runs 60000 ms and ticks every 1000 ms, so with 59000 ms left the button reads
     * "59s".
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnSms.setText(String.format("%ds", millisUntilFinished / 1000));
            // Locks and restyles the button on the first tick only, so later ticks just update the
            // text.
            if (btnSms.isClickable()) {
                btnSms.setClickable(false);
                btnSms.setBackgroundResource(R.drawable.shape_login_sms_resend);
            }
        }

        @Override
        public void onFinish() {
            // Restores the send label, clickability and background once the 60 seconds run out.
            btnSms.setText("发送验证码");
            btnSms.setClickable(true);
            btnSms.setBackgroundResource(R.drawable.shape_login_sms_send);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.text_bind_phone_title));
    }

    @Override
    protected void initViews() {
        etPhone.setOnFocusChangeListener((view, hasFocus) -> ivPhone.setImageResource(hasFocus ? R.drawable.login_icon_phone_pre : R.drawable.login_icon_phone));
        etSms.setOnFocusChangeListener((view, hasFocus) -> ivSms.setImageResource(hasFocus ? R.drawable.login_icon_code_pre : R.drawable.login_icon_code));
    }

    @OnClick({R.id.btn_commit, R.id.btn_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                bindPhone();
                break;
            case R.id.btn_sms:
                sendSmsCode();
                break;
            default:
                break;
        }
    }

    private void bindPhone() {
        phone = etPhone.getFixedText();
        smsCode = etSms.getText().toString().trim();
        // Checks run in order (empty phone, invalid phone, empty code), and the first failure
        // stops the request.
        if (phone.isEmpty()) {
            etPhone.setError(getString(R.string.phone_cannot_be_empty));
            etPhone.requestFocus();
        } else if (!ValidatorUtil.isValidPhone(ValidatorUtil.normalizePhone(phone))) {
            etPhone.setError(getString(R.string.phone_invalid));
            etPhone.requestFocus();
        } else if (smsCode.isEmpty()) {
            showToast(getString(R.string.code_cannot_be_empty));
        } else {
            showLoading();
            // The bind request carries only the code, not the number.
            RetrofitManager.netService().verifyBindPhoneCode(smsCode)
                    .compose(ResponseTransformer.<String>handleResult())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(result -> {
                        hideLoading();
                        showToast("绑定成功");
                        Intent intent = new Intent();
                        // On success the starting activity gets the number under "phone_num" with
                        // RESULT_OK.
                        intent.putExtra("phone_num", phone);
                        setResult(RESULT_OK, intent);
                        finish();
                    }, throwable -> {
                        hideLoading();
                        showToast(throwable.getMessage());
                    });
        }
    }

    private void sendSmsCode() {
        phone = etPhone.getFixedText();
        if (phone.isEmpty()) {
            etPhone.setError(getString(R.string.phone_cannot_be_empty));
            etPhone.requestFocus();
        } else if (!ValidatorUtil.isValidPhone(ValidatorUtil.normalizePhone(phone))) {
            etPhone.setError(getString(R.string.phone_invalid));
            etPhone.requestFocus();
        } else {
            showLoading();
            RetrofitManager.netService().sendBindPhoneCode(phone)
                    .compose(ResponseTransformer.<String>handleResult())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(result -> {
                        hideLoading();
                        showToast("已发送");
                        // The countdown starts only after the server accepts the send, so a failed
                        // send leaves the button usable.
                        countDownTimer.start();
                    }, throwable -> {
                        hideLoading();
                        showToast(throwable.getMessage());
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        countDownTimer.cancel();
    }
}
