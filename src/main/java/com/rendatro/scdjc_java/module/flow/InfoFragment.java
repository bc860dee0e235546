/*
 * Collects the personal-details step of the flow: five free-text inputs plus four choices picked
 * from option lists whose keys and labels come from the module found by name in initListener.
 * Tapping an option row opens a ListItemDialog built from that module field and stores the chosen
 * key. Tapping next copies the text inputs, checks all nine values in a fixed order, then
 * serializes them with Gson into a JSON body for presenter.submitInfo. When the presenter reports
 * success through onInfoSubmitted, the host MainFlowActivity moves to the fragment after this one.
 */
package com.rendatro.scdjc_java.module.flow;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.ModuleFragment;
import com.rendatro.scdjc_java.base.manager.ModuleManager;
import com.rendatro.scdjc_java.bean.Module;
import com.rendatro.scdjc_java.bean.ReqDto;
import com.rendatro.scdjc_java.mvp.presenter.phone.SubmitInfoPresenter;
import com.rendatro.scdjc_java.phone.PhoneContract;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ModuleUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.ListItemDialog;
import com.rendatro.scdjc_java.view.MyEditText;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人信息
 */

public class InfoFragment extends ModuleFragment<SubmitInfoPresenter> implements PhoneContract.View {

    @BindView(R.id.et_name)
    MyEditText etName;
    @BindView(R.id.et_id_number)
    MyEditText etNumber;
    @BindView(R.id.et_work_unit)
    MyEditText etWorkUnit;
    @BindView(R.id.et_address)
    MyEditText etAddress;
    @BindView(R.id.et_position)
    MyEditText etPosition;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * Replaced by a fresh dialog on every option tap; only the latest one is referenced.
     */
    private ListItemDialog optionDialog;
    /**
     * The four choice fields hold entries from Module.Field.keys, not the labels on screen; each
     * stays null until its dialog is first opened.
     */
    private String sex;
    private String job;
    private String education;
    private String badRecord;
    /**
     * Copies of the text inputs, refreshed only inside validateForm, so submit sends the text as
     * it was at the last check.
     */
    private String name;
    private String workUnit;
    private String address;
    private String idNumber;
    private String position;

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initParams() {
        buildComponent().inject(this);
    }

    @Override
    public void initListener() {
        // A failed lookup is only logged, so module keeps whatever value it already had, and the
        // option taps below use that value.
        try {
            module = CommonUtils.getModuleByName("填写个人信息");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_sex, R.id.layout_work, R.id.layout_edu, R.id.layout_error, R.id.layout_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sex:
                // Each option row resolves its Module.Field by a fixed name; showOptionDialog
                // branches on that same name to pick which TextView and which choice field to
                // update.
                showOptionDialog(ModuleUtils.findFieldByName("string_gender", module));
                break;
            case R.id.layout_work:
                showOptionDialog(ModuleUtils.findFieldByName("string_job", module));
                break;
            case R.id.layout_edu:
                showOptionDialog(ModuleUtils.findFieldByName("string_education", module));
                break;
            case R.id.layout_error:
                showOptionDialog(ModuleUtils.findFieldByName("string_record", module));
                break;
            case R.id.layout_next:
                // Submission happens only after every value passes; a failed check just shows a
                // toast and sends nothing.
                if (validateForm()) {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        ReqDto.SubmitReq req = new ReqDto.SubmitReq();
        // orderId is the label carried by ModuleManager.getInstance(); showFlow in
        // PhoneValidateFragment assigns a label from the flow id on the ModuleManager it looks up.
        req.orderId = ModuleManager.getInstance().label;
        req.name = name;
        req.sex = sex;
        req.idCard = idNumber;
        req.companyName = workUnit;
        req.job = job;
        req.position = position;
        req.education = education;
        req.badRecord = badRecord;
        req.address = address;
        String requestJson = new Gson().toJson(req);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        presenter.submitInfo(body);
    }


    private boolean validateForm() {
        // Checks run in on-screen order and stop at the first empty value, so the user sees one
        // toast naming the first missing item; TextUtils.isEmpty treats null and an empty string
        // alike, which also catches choices never made.
        boolean result = false;
        name = etName.getText().toString();
        workUnit = etWorkUnit.getText().toString();
        idNumber = etNumber.getText().toString();
        position = etPosition.getText().toString();
        address = etAddress.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(context, "请输入姓名");
            return result;
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtils.showToast(context, "请选择性别");
            return result;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast(context, "请输入证件号码");
            return result;
        } else if (TextUtils.isEmpty(workUnit)) {
            ToastUtils.showToast(context, "请输入工作单位");
            return result;
        } else if (TextUtils.isEmpty(job)) {
            ToastUtils.showToast(context, "请选择职业");
            return result;
        } else if (TextUtils.isEmpty(position)) {
            ToastUtils.showToast(context, "请输入职务");
            return result;
        } else if (TextUtils.isEmpty(education)) {
            ToastUtils.showToast(context, "请选择学历");
            return result;
        } else if (TextUtils.isEmpty(badRecord)) {
            ToastUtils.showToast(context, "请选择诚信记录");
            return result;
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(context, "请输入联系地址");
            return result;
        }else {
            result = true;
        }

        return result;
    }

    @Override
    public void onInfoSubmitted() {
        ((MainFlowActivity) activity).goToNextFragment(InfoFragment.this);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(context, error);
    }

    private void showOptionDialog(Module.Field field) {
        // The dialog lists field.values as labels; each position lines up with the same position
        // in field.keys, and it is the key that gets stored.
        optionDialog = new ListItemDialog(activity, field.values);
        optionDialog.show();
        // Matches when field.name is contained in the literal, so the exact name "string_gender"
        // selects this branch.
        if ("string_gender".contains(field.name)) {
            // With an earlier choice, the dialog is moved to the position whose key equals it; if
            // no key matches, no item is set.
            if (!TextUtils.isEmpty(sex)) {
                for (int i = 0; i < field.values.size(); i++) {
                    if (sex.equals(field.keys.get(i))) {
                        optionDialog.setCurrentItem(i);
                        break;
                    }
                }
            } else {
                tvSex.setText(field.values.get(0));
                sex = field.keys.get(0);
            }

            // Each later selection overwrites both the label and the key; which indexes values and
            // keys alike, so the two lists must have the same length.
            optionDialog.setOnCheckedChangedListener((dialog, which) -> {
                tvSex.setText(field.values.get(which));
                sex = field.keys.get(which);
            });
        } else if ("string_job".contains(field.name)) {
            if (!TextUtils.isEmpty(job)) {
                for (int i = 0; i < field.values.size(); i++) {
                    if (job.equals(field.keys.get(i))) {
                        optionDialog.setCurrentItem(i);
                        break;
                    }
                }
            } else {
                tvWork.setText(field.values.get(0));
                job = field.keys.get(0);
            }

            optionDialog.setOnCheckedChangedListener((dialog, which) -> {
                tvWork.setText(field.values.get(which));
                job = field.keys.get(which);
            });
        } else if ("string_education".contains(field.name)) {
            if (!TextUtils.isEmpty(education)) {
                // This loop and the one for the record choice are bounded by keys, while the
                // gender and job loops use values; with lists of equal size the result is the
                // same.
                for (int i = 0; i < field.keys.size(); i++) {
                    if (education.equals(field.keys.get(i))) {
                        optionDialog.setCurrentItem(i);
                        break;
                    }
                }
            } else {
                tvEdu.setText(field.values.get(0));
                education = field.keys.get(0);
            }

            optionDialog.setOnCheckedChangedListener((dialog, which) -> {
                tvEdu.setText(field.values.get(which));
                education = field.keys.get(which);
            });
        } else if ("string_record".contains(field.name)) {
            if (!TextUtils.isEmpty(badRecord)) {
                for (int i = 0; i < field.keys.size(); i++) {
                    if (badRecord.equals(field.keys.get(i))) {
                        optionDialog.setCurrentItem(i);
                        break;
                    }
                }
            } else {
                tvError.setText(field.values.get(0));
                badRecord = field.keys.get(0);
            }

            optionDialog.setOnCheckedChangedListener((dialog, which) -> {
                tvError.setText(field.values.get(which));
                badRecord = field.keys.get(which);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainFlowActivity) activity).updateStep("第2步：填写个人信息", 1);
    }

}
