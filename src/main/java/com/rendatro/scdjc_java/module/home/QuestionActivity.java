/*
 * Lets a user read a publisher's answers and either buy one or ask the publisher a paid question.
 * loadData fetches the publisher header with the first page of answers, or only further answers
 * when paging. Both the buy tap and the ask button set pendingBuy and then request the user's
 * balance. showBuyDialog then uses that flag to build the buy or ask dialog. answersPrice stays
 * null until showQuestionDetail runs.
 */
package com.rendatro.scdjc_java.module.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.AnswerAdapter;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.MulQuestionData;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;
import com.rendatro.scdjc_java.view.BuySureDialog;

import java.util.List;

public class QuestionActivity extends BaseRVMoreActivity<QuestionPresenter, AnswerData, BaseQuickAdapter>
        implements QuestionContract.View {
    private AnswerAdapter answerAdapter;
    private TextView tvName;
    private ImageView ivHead;
    private EditText etQuestion;
    private TextView tvPracticeNumber;
    private Button btnQuestion;

    /**
     * The publisher id and name come from the puber_id and puber_name extras; the id drives every
     * request and the name fills the dialog text.
     */
    private String puberId;
    private String pubName;
    private String costPrice;
    private String answersPrice;
    private String userMoney;
    /**
     * The question text is captured on the ask click, so later edits to the box don't change what
     * askQuestion sends.
     */
    private String questionText;
    private String selectedAnswerId;
    // true when the dialog is for buying an answer, false when it is for asking a question
    private Boolean pendingBuy = false;
    private BuySureDialog buyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initWindow() {
        // This fills presenter through the activity component; every later call on presenter
        // depends on it.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initExtras() {
        puberId = getIntent().getStringExtra("puber_id");
        pubName = getIntent().getStringExtra("puber_name");
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.question_title));
    }

    @Override
    protected void initAdapter() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_question_puber, null);
        tvName = headerView.findViewById(R.id.tv_name);
        ivHead = headerView.findViewById(R.id.iv_head);
        etQuestion = headerView.findViewById(R.id.et_question);
        tvPracticeNumber = headerView.findViewById(R.id.tv_practice_number);
        btnQuestion = headerView.findViewById(R.id.btn_question);

        btnQuestion.setOnClickListener(v -> {
            questionText = etQuestion.getText().toString();
            // An empty box only shows a toast. A non-empty one clears pendingBuy before the
            // balance request, because showBuyDialog reads the flag when the balance arrives.
            if (questionText.isEmpty()) {
                showToast("提问内容不能为空");
            } else {
                pendingBuy = false;
                presenter.loadUserInfo();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        answerAdapter = new AnswerAdapter(dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(answerAdapter);
        answerAdapter.addHeaderView(headerView);
        // The adapter is handed to the base class before super.initAdapter runs the base setup.
        setAdapter(answerAdapter);
        super.initAdapter();

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> recyclerView.stopScroll());

        answerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_buy:
                    // The position indexes dataList directly. Price and id are stored before the
                    // balance request because the dialog and buyAnswer read them later.
                    costPrice = dataList.get(position).costPrice;
                    selectedAnswerId = dataList.get(position).id;
                    pendingBuy = true;
                    presenter.loadUserInfo();
                    break;
            }
        });
    }


    @Override
    protected void loadData() {
        // The full-screen loading view shows only on a first load, not while paging or refreshing.
        if (!isLoadingMore && !needsRefresh) {
            statusView.showLoading();
        }
        // Paging fetches only answers; any other load fetches the publisher detail together with
        // answers, both with type 0.
        if (isLoadingMore) {
            presenter.loadAnswers(puberId, 0, pageIndex);
        } else {
            presenter.loadQuestionDetail(puberId, 0, pageIndex);
        }
    }

    @Override
    public void showQuestionDetail(MulQuestionData data) {
        ImageLoader.loadCircleImage(context, data.puberData.tUser.headImg, ivHead);
        tvName.setText(data.puberData.tUser.uName);
        tvPracticeNumber.setText(String.format("证券从业资格号：%s", data.puberData.aPracticeNum));
        btnQuestion.setText(String.format("%s积分|提问", data.puberData.answersPrice));
        // The price is kept for the ask dialog's balance check and for the question result screen.
        answersPrice = data.puberData.answersPrice;
        dataList.addAll(data.answerData);
        onAfterInit();
    }

    @Override
    protected void onAfterInit() {
        // setNewData keeps the dataList reference, so later addData calls also append to dataList,
        // which the buy click reads by position.
        answerAdapter.setNewData(dataList);
        // This turns load-more off when the first page does not fill the screen, so a short list
        // never requests a second page.
        answerAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void showAnswers(List<AnswerData> answerData) {
        // An empty page means there are no more answers, and loadMoreEnd stops further requests. A
        // non-empty page is appended and load-more is re-armed.
        if (answerData.isEmpty()) {
            answerAdapter.loadMoreEnd();
        } else {
            answerAdapter.addData(answerData);
            answerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showBuyDialog(LoginData data) {
        userMoney = data.uMoney;
        buyDialog = new BuySureDialog(this);
        buyDialog.show();
        if (pendingBuy) {
            showBuyAnswerDialog();
        } else {
            showAskQuestionDialog();
        }
    }

    @Override
    public void onBuySuccess() {
        startBuyResultStrategy(true, "");
        // On success the result screen opens and the dialog closes; on error the dialog stays
        // open.
        buyDialog.dismiss();
    }

    @Override
    public void onBuyError(String error) {
        startBuyResultStrategy(false, error);
    }

    @Override
    public void onQuestionSuccess() {
        startBuyResultQuestion(true, "");
        buyDialog.dismiss();
        // A successful question opens the result page and ends this screen; a failed one leaves
        // the dialog up.
        finish();
    }

    @Override
    public void onQuestionError(String error) {
        startBuyResultQuestion(false, error);
    }

    //重写方法,实现显示Toast
    @Override
    public void showErrorToast(String error){
       showToast(error);
    }

    private void showBuyAnswerDialog() {
        // The amounts are compared after parsing. Equal values such as 8 and 8.0 go to the confirm
        // branch, while a balance of 5 against a price of 8.5 goes to recharge. A null or
        // non-numeric string throws here.
        if (Double.valueOf(userMoney) < Double.valueOf(costPrice)) {
            buyDialog.setTitle("余额不足");
            buyDialog.setNeedMoney("余额不足" + costPrice + "积分");
            buyDialog.setCurrentMoney("当前余额 " + userMoney + "积分");
            buyDialog.setContent("请充值完成后再来此页面购买");
            buyDialog.setCommitText("前往充值");
            buyDialog.setCommitClick(v -> {
                buyDialog.dismiss();
                CommonUtils.startActivityOrLogin(this,RechargeActivity.class);
            });
        } else {
            buyDialog.setTitle("确定购买");
            buyDialog.setNeedMoney(costPrice + "积分");
            buyDialog.setCurrentMoney("当前余额 " + userMoney + "积分");
            buyDialog.setContent("购买" + pubName + "的问答");
            buyDialog.setCommitText("确定购买");
            // Confirming sends the id saved from the tapped row; the outcome returns through
            // onBuySuccess or onBuyError.
            buyDialog.setCommitClick(v -> presenter.buyAnswer(selectedAnswerId));
        }

    }

    private void showAskQuestionDialog() {
        if (Double.valueOf(userMoney) < Double.valueOf(answersPrice)) {
            buyDialog.setTitle("余额不足");
            buyDialog.setNeedMoney("余额不足" + answersPrice + "积分");
            buyDialog.setCurrentMoney("当前余额 " + userMoney + "积分");
            buyDialog.setContent("请充值完成后再来此页面购买");
            buyDialog.setCommitText("前往充值");
            buyDialog.setCommitClick(v -> {
                buyDialog.dismiss();
                CommonUtils.startActivityOrLogin(this,RechargeActivity.class);
            });
        } else {
            buyDialog.setTitle("确认提问");
            buyDialog.setNeedMoney(answersPrice + "积分");
            buyDialog.setCurrentMoney("当前余额 " + userMoney + "积分");
            buyDialog.setContent("向" + pubName + "提问");
            buyDialog.setCommitText("确认提问");
            // Confirming sends the text captured on the ask click, not the box's current content.
            buyDialog.setCommitClick(v -> presenter.askQuestion(puberId, questionText));
        }

    }

    /**
     * Answer results open with request code 101. An OK from it reloads the list, so the bought
     * answer shows unlocked.
     */
    private void startBuyResultStrategy(Boolean result, String error) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("result_type", "result_strategy");
        intent.putExtra("money", costPrice);
        intent.putExtra("result_error", error);
        startActivityForResult(intent,101);

    }

    /**
     * Question results start without a request code, so no reload follows them; on success this
     * activity finishes anyway.
     */
    private void startBuyResultQuestion(Boolean result, String error) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("result_type", "result_question");
        intent.putExtra("money", answersPrice);
        intent.putExtra("result_error", error);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and canceled results leave the list as it is.
        if (resultCode == RESULT_OK && requestCode == 101) {
            onRefresh();
        }
    }
}
