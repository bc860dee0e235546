/*
 * Runs the change-password screen. Each of the three password fields lights its icon on focus, and
 * the commit button sends the trimmed old, new and confirm values to the presenter. The outcome
 * comes back through the RegisterContract.View callbacks. showResult uses its Boolean to choose
 * between two message sets, each keyed by field name. showSuccess shows a toast and closes the
 * screen, and showError shows the presenter's message as a toast.
 */
package com.rendatro.scdjc_java.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.login.RegisterContract;
import com.rendatro.scdjc_java.user.presenter.ModifyPasswordPresenter;

/**
 * 描    述：修改密码
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordPresenter> implements RegisterContract.View {


    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.iv_old)
    ImageView ivOld;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_sure)
    EditText etNewPasswordSure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initWindow() {
        // Asks the activity component to inject this activity. submit depends on presenter, and
        // this class never assigns that field itself.
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.text_modify_psw));
    }

    @Override
    protected void initViews() {
        etOldPassword.setOnFocusChangeListener((view, b) -> {
            ivOld.setImageResource(b ? R.drawable.login_icon_password_pre : R.drawable.login_icon_password);
        });
        etNewPassword.setOnFocusChangeListener((view, b) -> {
            ivNew.setImageResource(b ? R.drawable.login_icon_password_pre : R.drawable.login_icon_password);
        });
        etNewPasswordSure.setOnFocusChangeListener((view, b) -> {
            ivSure.setImageResource(b ? R.drawable.login_icon_password_pre : R.drawable.login_icon_password);
        });
    }

    @OnClick(R.id.btn_commit)

    public void onViewClicked(View view) {
        // Only btn_commit is bound to this handler, so the switch has a single case and any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.btn_commit:
                submit();
                break;
        }
    }

    private void submit() {
        // Values are trimmed before sending, so a password entered as only spaces arrives at the
        // presenter empty.
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String newPasswordSure = etNewPasswordSure.getText().toString().trim();
        presenter.modifyPassword(oldPassword, newPassword, newPasswordSure);
    }

    @Override
    public void showResult(Boolean isEmpty, String field) {
        // When the flag is true, the keys password, new_password and new_sure_password set an
        // error on the old, new and confirm fields and move focus there. An unknown key changes
        // nothing.
        if (isEmpty) {
            switch (field) {
                case "password":
                    // Here the key "password" means the old-password field, while in LoginActivity
                    // it means the only password field.
                    etOldPassword.setError(getString(R.string.error_edit_old_psw));
                    etOldPassword.requestFocus();
                    break;
                case "new_password":
                    etNewPassword.setError(getString(R.string.error_edit_new_psw));
                    etNewPassword.requestFocus();
                    break;
                case "new_sure_password":
                    etNewPasswordSure.setError(getString(R.string.error_edit_sure_psw));
                    etNewPasswordSure.requestFocus();
                    break;
            }
        } else {
            // When the flag is false, no field gets an error or focus, and only password and
            // new_password show a toast. For example, false with new_sure_password does nothing at
            // all.
            switch (field) {
                case "password":
                    showToast(getString(R.string.error_edit_psw_same));
                    break;
                case "new_password":
                    showToast(getString(R.string.error_edit_psw_fail));
                    break;
            }
        }
    }

    /**
     * The success signal: shows the success toast and closes this screen.
     */
    @Override
    public void showSuccess() {
        showToast(getString(R.string.modify_password_success));
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
