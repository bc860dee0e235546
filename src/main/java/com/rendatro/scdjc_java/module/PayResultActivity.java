/*
 * Shows the outcome of a points action. The "result" extra picks the success or failure panel, and
 * "result_type" picks which of four actions the toolbar and texts describe. Extras are read in
 * initExtras and the panels are filled in initViews. Both back buttons go through onBackPressed,
 * which returns RESULT_OK to the caller only after a success.
 */
package com.rendatro.scdjc_java.module;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.util.CommonUtils;

/**
 * 支付结果界面
 */
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_success)
    RelativeLayout layoutSuccess;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;
    @BindView(R.id.layout_fail)
    RelativeLayout layoutFail;

    /**
     * Boxed, and set from getBooleanExtra, which falls back to false when the extra is absent.
     */
    private Boolean success;
    private String resultType;
    private String money;
    private String errorMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initExtras() {
        success = getIntent().getBooleanExtra("result", false);
        resultType = getIntent().getStringExtra("result_type");
        money = getIntent().getStringExtra("money");
        errorMessage = getIntent().getStringExtra("result_error");
    }

    @Override
    protected void initViews() {
        if (success) {
            layoutSuccess.setVisibility(View.VISIBLE);
            layoutFail.setVisibility(View.GONE);

            // The type string is first mapped to 0–3. Any other string leaves -1, so the title and
            // texts keep their layout defaults, while the panel visibility and the time are still
            // applied.
            int type = -1;
            switch (resultType) {
                case "result_order":
                    type = 0;
                    break;
                case "result_question":
                    type = 1;
                    break;
                case "result_strategy":
                    type = 2;
                    break;
                case "result_recharge":
                    type = 3;
                    break;
                default:
                    break;
            }
            // Worked example: resultType "result_question" with money "20" gives type 1, the
            // toolbar title 提问, the text 提问成功 and the amount line 消费积分20.
            switch (type) {
                case 0:
                    toolbar.setTitle("订阅");
                    tvSuccess.setText("订阅成功");
                    tvMoney.setText("订阅积分" + money);
                    break;
                case 1:
                    toolbar.setTitle("提问");
                    tvSuccess.setText("提问成功");
                    tvMoney.setText("消费积分" + money);
                    break;
                case 2:
                    toolbar.setTitle("购买");
                    tvSuccess.setText("购买成功");
                    tvMoney.setText("消费积分" + money);
                    break;
                case 3:
                    toolbar.setTitle("充值");
                    tvSuccess.setText("充值成功");
                    tvMoney.setText("充值积分" + money);
                    break;
                default:
                    break;
            }
            // Stamps the moment initViews runs, not a time passed in the intent, formatted as
            // year/month/day with 24-hour hours and minutes.
            tvTime.setText(CommonUtils.formatDate("yyyy/MM/dd HH:mm", System.currentTimeMillis()));
        } else {
            layoutSuccess.setVisibility(View.GONE);
            layoutFail.setVisibility(View.VISIBLE);
            // The error text comes straight from the "result_error" extra. Unlike the success
            // path, tvMoney and tvTime are not filled.
            tvWrong.setText(errorMessage);

            // This is the same string-to-index mapping as in the success branch, so a change to
            // the accepted types has to be made in both places.
            int type = -1;
            switch (resultType) {
                case "result_order":
                    type = 0;
                    break;
                case "result_question":
                    type = 1;
                    break;
                case "result_strategy":
                    type = 2;
                    break;
                case "result_recharge":
                    type = 3;
                    break;
                default:
                    break;
            }
            // The failure texts carry no amount, only the action name followed by 失败.
            switch (type) {
                case 0:
                    toolbar.setTitle("订阅");
                    tvFail.setText("订阅失败");
                    break;
                case 1:
                    toolbar.setTitle("提问");
                    tvFail.setText("提问失败");
                    break;
                case 2:
                    toolbar.setTitle("购买");
                    tvFail.setText("购买失败");
                    break;
                case 3:
                    toolbar.setTitle("充值");
                    tvFail.setText("充值失败");
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.btn_success_back, R.id.btn_cancel_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons share one exit path so that the result code is decided in a single
            // place.
            case R.id.btn_success_back:
                onBackPressed();
                break;
            case R.id.btn_cancel_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After a failure nothing is set, so the caller receives Android's default
        // RESULT_CANCELED.
        if (success) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
