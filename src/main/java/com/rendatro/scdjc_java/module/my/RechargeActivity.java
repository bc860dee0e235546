/*
 * Top-up screen. The user picks a preset amount from a four-column grid or types one, and submit
 * asks the presenter for an Alipay order. showOrder runs the Alipay PayTask on a worker thread and
 * posts the result map to payHandler. payHandler reads the order number from the result, or falls
 * back to the one saved from the order, and asks the presenter to confirm payment. showSuccess and
 * showInfo then open PayResultActivity. feeAmount and outTradeNo are shared across submit,
 * showOrder, the handler and the result page.
 */
package com.rendatro.scdjc_java.module.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.RechargeFeeAdapter;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.OrderData;
import com.rendatro.scdjc_java.bean.PayResult;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.mine.OrderContract;
import com.rendatro.scdjc_java.presenter2.AliPayPresenter;
import com.youth.banner.WeakHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：充值
 */
public class RechargeActivity extends BaseActivity<AliPayPresenter> implements OrderContract.View {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_fee)
    EditText etFee;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.cb_pay)
    AppCompatCheckBox cbPay;

    /**
     * The last entry is a marker for free input, not an amount. Selecting position size()-1, which
     * is 7, clears the field for typing.
     */
    private List<String> presetAmounts = Arrays.asList("100", "500", "1000", "2000", "3000", "5000", "10000", "自定义");
    /**
     * Set on each submit and passed to the result page as "money".
     */
    private String feeAmount;
    /**
     * Saved from the order in showOrder. The handler uses it when the Alipay result does not
     * report success.
     */
    private String outTradeNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initWindow() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.recharge_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Selects the Alipay SDK's sandbox environment for the PayTask created later in showOrder.
        EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // Four columns lay the eight entries out in two rows.
        GridLayoutManager manager = new GridLayoutManager(RechargeActivity.this, 4, GridLayoutManager.VERTICAL, false);
        RechargeFeeAdapter adapter = new RechargeFeeAdapter(presetAmounts);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();

            // For example, tapping position 7 clears the field and focuses it for typing. Tapping
            // position 2 writes "1000" and hides the keyboard.
            if (position == presetAmounts.size() - 1) {
                etFee.setCursorVisible(true);
                etFee.setText("");
                etFee.requestFocus();
            } else {
                etFee.setCursorVisible(false);
                etFee.setText(presetAmounts.get(position));
                hideKeyboard();
            }
        });

        // On touch down, this shows the cursor and moves it to the end of the current text.
        // Returning false lets the EditText handle the touch as usual, which gives it focus and
        // shows the keyboard.
        etFee.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                etFee.setCursorVisible(true);
                etFee.setSelection(etFee.getText().toString().length());
            }
            return false;
        });
    }

    @Override
    protected void loadData() {
        presenter.loadUserInfo();
    }

    /**
     * Receives the message with what 1 that the pay runnable in showOrder sends once PayTask
     * returns.
     */
    private WeakHandler payHandler = new WeakHandler(new Handler.Callback() {
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝支付返回
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        try {
                            JSONObject jsonObject = new JSONObject(payResult.getResult());
                            // The order number is nested inside the alipay_trade_app_pay_response
                            // object of the result's JSON string.
                            JSONObject jsonObject2 = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                            String out_trade_no = jsonObject2.getString("out_trade_no");
                            queryPayResult(out_trade_no);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 未返回成功时，用下单时的订单号再查询一次
                        if (!outTradeNo.isEmpty()) {
                            queryPayResult(outTradeNo);
                        } else {
                            openResultPage(false, "");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * The outcome comes back through showSuccess, which opens the success page and finishes, or
     * through showInfo, which opens the failure page with a message.
     */
    private void queryPayResult(String outTradeNo) {
        presenter.queryAliPayResult(outTradeNo);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submitRecharge();
                break;
        }
    }

    // 发送充值订单
    private void submitRecharge() {
        // Trimmed, so input made only of spaces counts as empty. That shows a toast and sends no
        // request.
        feeAmount = etFee.getText().toString().trim();
        if (feeAmount.isEmpty()) {
            showToast("请输入充值金额~");
        } else {
            // The amount goes to the presenter as a whole number, and the order it creates comes
            // back through showOrder.
            presenter.loadAliPayOrder(Integer.valueOf(feeAmount));
        }
    }

    @Override
    public void showLogin(LoginData loginData) {
        tvMoney.setText(loginData.uMoney + "积分");
    }

    @Override
    public void showWarning(String warningMsg) {
        showToast(warningMsg);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showOrder(OrderData orderData) {
        outTradeNo = orderData.outTradeNo;
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // handed to payHandler with what 1, which the handler's case 1 expects.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(RechargeActivity.this);
            Map<String, String> result = alipay.payV2(orderData.body, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };

        new Thread(payRunnable).start();
    }

    @Override
    public void showSuccess() {
        openResultPage(true, "");
        // Finishing after success means going back from the result page skips this screen. The
        // failure path leaves it open for another attempt.
        finish();
    }

    @Override
    public void showInfo(String infoMsg) {
        openResultPage(false, infoMsg);
    }

    private void openResultPage(Boolean isSuccess, String errorMsg) {
        // result_type marks the outcome as a recharge, and money carries the amount from the last
        // submit.
        startActivity(new Intent(RechargeActivity.this, PayResultActivity.class)
                .putExtra("result", isSuccess)
                .putExtra("result_type", "result_recharge")
                .putExtra("money", feeAmount)
                .putExtra("result_error", errorMsg));
    }

}
