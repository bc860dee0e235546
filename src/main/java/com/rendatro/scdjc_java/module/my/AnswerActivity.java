/*
 * Lists the user's Q&A entries page by page and lets them buy an answer. A buy tap records the
 * item's price, author name and id, then asks the presenter for the user's info. showLogin turns
 * that into a dialog comparing balance with price, and confirming calls buyAnswer. Success or
 * failure opens PayResultActivity under request 101, a successful result there opens MyBuyActivity
 * under 222, and returning from that refreshes this list.
 */
package com.rendatro.scdjc_java.module.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.AnswerAdapter;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.mine.MyCenterContract;
import com.rendatro.scdjc_java.presenter2.AnswerPresenter;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.view.BuySureDialog;

import java.util.List;

/**
 * 我的问答
 */

public class AnswerActivity extends BaseRVMoreActivity<AnswerPresenter, AnswerData, BaseQuickAdapter>
        implements MyCenterContract.View {

    private AnswerAdapter answerAdapter;
    /**
     * Rebuilt on every showBuyDialog call; onAnswerBought dismisses the most recent one.
     */
    private BuySureDialog buySureDialog;
    /**
     * price, puberName and answerId describe the item whose buy button was tapped last.
     * showBuyDialog, the confirm click and startPayResult read them later, so a second tap before
     * the user info arrives replaces them.
     */
    private String price;
    private String puberName;
    private String answerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initWindow() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle("我的问答");
    }

    @Override
    protected void loadData() {
        if (!isLoadingMore && !needsRefresh) {
            statusView.showLoading();
        }
        presenter.loadAnswers(pageIndex);
    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        answerAdapter = new AnswerAdapter(dataList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(answerAdapter);
        setAdapter(answerAdapter);
        super.initAdapter();

        // 列表子项的点击事件
        answerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AnswerData answerData = (AnswerData) adapter.getItem(position);
            switch (view.getId()) {
                // The avatar opens the author's page with the author's id and name as extras.
                case R.id.iv_puber:
                    startActivity(new Intent(this, PuberActivity.class)
                            .putExtra("puber_id", answerData.uId)
                            .putExtra("puber_name", answerData.uName));
                    break;
                case R.id.tv_buy:
                    price = answerData.costPrice;
                    puberName = answerData.uName;
                    answerId = answerData.id;
                    // Fetching the user info first means the balance check uses a fresh balance;
                    // showLogin, which receives the LoginData, opens the dialog from the fields
                    // set above.
                    presenter.loadUserInfo();
                    break;
            }
        });
    }

    @Override
    public void showAnswers(List<AnswerData> data) {
        if (!isLoadingMore) {
            if (data.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(data);
                onAfterInit();
            }
        } else {// 加载更多
            if (data.isEmpty()) {
                answerAdapter.loadMoreEnd();
            } else {
                answerAdapter.addData(data);
                answerAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onAfterInit() {
        answerAdapter.setNewData(dataList);
        answerAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showLogin(LoginData data) {
        showBuyDialog(data);
    }


    @Override
    public void onAnswerBought() {
        startPayResult(true, "");
        buySureDialog.dismiss();
    }

    @Override
    public void showWarning(String error) {
        // A failed purchase reports the presenter's message as result_error with result false.
        startPayResult(false, error);
    }

    /**
     * 显示余额是否足够的对话框
     */
    private void showBuyDialog(LoginData data) {
        String currentMoney = data.uMoney;
        buySureDialog = new BuySureDialog(AnswerActivity.this);
        buySureDialog.show();
        // Both strings are parsed as doubles, and an equal balance counts as enough: a balance of
        // 50 against a price of 80 gives the top-up dialog, while 80 against 80 gives the confirm
        // dialog. A string that is not a number throws NumberFormatException.
        boolean notEnough = Double.valueOf(currentMoney) < Double.valueOf(price);
        if (notEnough) {
            buySureDialog.setTitle("余额不足");
            buySureDialog.setNeedMoney("余额不足" + price + "积分");
            buySureDialog.setCurrentMoney("当前余额 " + currentMoney + "积分");
            buySureDialog.setContent("请充值完成后再来此页面购买");
            buySureDialog.setCommitText("前往充值");
            // The dialog is closed before CommonUtils.startActivityOrLogin is asked to open
            // RechargeActivity.
            buySureDialog.setCommitClick(v -> {
                buySureDialog.dismiss();
                CommonUtils.startActivityOrLogin(this, RechargeActivity.class);
            });
        } else {
            buySureDialog.setTitle("确定购买");
            buySureDialog.setNeedMoney(price + "积分");
            buySureDialog.setCurrentMoney("当前余额 " + currentMoney + "积分");
            buySureDialog.setContent("购买" + puberName + "的问答");
            buySureDialog.setCommitText("确定购买");
            // Confirming buys answerId. The presenter then reports back through onAnswerBought or
            // showWarning.
            buySureDialog.setCommitClick(v -> presenter.buyAnswer(answerId));
        }

    }

    /**
     * Both outcomes share request code 101, which onActivityResult watches for; money is the price
     * of the item tapped last, and result_error is empty on success.
     */
    private void startPayResult(boolean result, String error) {
        Intent payResultIntent = new Intent(this, PayResultActivity.class);
        payResultIntent.putExtra("result", result);
        payResultIntent.putExtra("result_type", "result_strategy");
        payResultIntent.putExtra("money", price);
        payResultIntent.putExtra("result_error", error);//错误显示的信息
        startActivityForResult(payResultIntent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222) {
            // onRefresh goes back to page 1 before loading, so the spinner replaces the full-screen
            // loading view and the list is rebuilt from the first page.
            refreshLayout.setRefreshing(true);
            onRefresh();
        }else if (resultCode == RESULT_OK && requestCode == 101) {
            startActivityForResult(new Intent(this, MyBuyActivity.class),222);
        }
    }

}
