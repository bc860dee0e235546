/*
 * Runs the first step: the user enters a phone number, opens a CodeDialog to request an SMS code,
 * enters the code and taps next, which calls presenter.verifyPhone. A shared TextWatcher keeps the
 * next button enabled only while both inputs hold text and keeps the phone and code fields in step
 * with them. The presenter then delivers the flow to showFlow, which stores its id and modules in
 * ModuleManager and either jumps to the first unsubmitted step or, when all are done, opens
 * FlowResultActivity and closes the flow screen.
 */
package com.rendatro.scdjc_java.module.flow;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.ModuleFragment;
import com.rendatro.scdjc_java.base.manager.ModuleManager;
import com.rendatro.scdjc_java.bean.Module;
import com.rendatro.scdjc_java.bean.RspDto;
import com.rendatro.scdjc_java.phone.PhoneFlowContract;
import com.rendatro.scdjc_java.mvp.presenter.phone.PhoneVerifyPresenter;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.CodeDialog;
import com.rendatro.scdjc_java.view.MyEditText;

/**
 * 手机验证
 */

public class PhoneValidateFragment extends ModuleFragment<PhoneVerifyPresenter> implements PhoneFlowContract.View {

    @BindView(R.id.et_phone)
    MyEditText etPhone;
    @BindView(R.id.et_phone_code)
    MyEditText etPhoneCode;
    @BindView(R.id.layout_next)
    Button layoutNext;
    private String phone;
    private String phoneCode;

    public static PhoneValidateFragment newInstance() {
        return new PhoneValidateFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_validate;
    }

    @Override
    protected void initParams() {
        buildComponent().inject(this);
    }

    @Override
    public void initListener() {
        PhoneTextWatcher phoneTextWatcher = new PhoneTextWatcher();
        // One watcher instance serves both inputs, because it rereads both of them on every change
        // rather than using the edited text.
        etPhone.addTextChangedListener(phoneTextWatcher);
        etPhoneCode.addTextChangedListener(phoneTextWatcher);
    }

    @OnClick({R.id.layout_next, R.id.btn_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_next:
                // phone is not reread here; it comes from the watcher or the SMS tap, both of
                // which copy the current phone text.
                phoneCode = etPhoneCode.getText().toString();
                if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.showToast(context, "请输入短信验证码");
                } else {
                    presenter.verifyPhone(phoneCode, phone);
                }
                break;
            case R.id.btn_sms:
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(context, "请输入手机号");
                } else {
                    // The dialog receives the number as it was at tap time; a later edit to
                    // etPhone does not reach it.
                    CodeDialog codeDialog = new CodeDialog(activity, phone);
                    codeDialog.show();
                }
                break;
        }
    }

    private class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            phone = etPhone.getText().toString();
            phoneCode = etPhoneCode.getText().toString();
            // Both inputs must be non-empty; clearing either one disables next again.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(phoneCode)) {
                layoutNext.setEnabled(true);
            } else {
                layoutNext.setEnabled(false);
            }
        }
    }

    @Override
    public void showFlow(RspDto.FlowDto flow) {
        // init() returns the flow used from here on; the argument is replaced by that result.
        flow = flow.init();
        ModuleManager moduleManager = (ModuleManager) CommonUtils.findServiceByClass(ModuleManager.class);
        moduleManager.label = flow.id;
        moduleManager.setModules(flow.signModuleDTOS);

        if (!moduleManager.areAllSubmitted()) {
            // 跳到第一个未提交的模块
            for (int i = 0; i < moduleManager.modules.size(); i++) {
                Module module = moduleManager.modules.get(i);
                // Null entries are skipped, and a module counts as done only when isSubmitted is
                // exactly 1. Module i maps to fragment i + 1 because fragment 0 is this phone
                // step: with modules 0 and 1 submitted and module 2 not, fragment 3, the first
                // protocol page, is shown.
                if (module != null) {
                    if (module.isSubmitted!=1) {
                        ((MainFlowActivity) activity).showFragmentAt(this, i + 1);
                        break;
                    }
                }
            }
        } else {
            // With every module submitted, the result screen is started and this activity
            // finished, so back does not return to the flow.
            startActivity(new Intent(context, FlowResultActivity.class));
            activity.finish();
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(context, error);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainFlowActivity) activity).updateStep("第1步：手机验证", 0);
    }
}
