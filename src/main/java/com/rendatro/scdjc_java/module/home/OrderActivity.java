/*
 * Subscription screen for one publisher, whose id and name come from the intent. loadData asks the
 * presenter for the publisher's detail, and showPublisher fills the header. It turns the end of
 * the hint into a customer-service link and builds six plans by multiplying each day count by the
 * unit price. Tapping subscribe fetches the user's balance; showLogin then opens a dialog that
 * leads either to recharge or to subscribePuber. The presenter's result comes back through
 * onSubscribed or showWarning, and both open PayResultActivity.
 */
package com.rendatro.scdjc_java.module.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.OrderAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;
import com.rendatro.scdjc_java.home.PublisherContract;
import com.rendatro.scdjc_java.presenter.PuberDetailPresenter;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.view.BuySureDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderActivity extends BaseActivity<PuberDetailPresenter> implements PublisherContract.View {

  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.order_hint)
  TextView tvHint;
  @BindView(R.id.tv_practice_number)
  TextView tvPracticeNumber;
  @BindView(R.id.recycler)
  RecyclerView recycler;

  /**
   * selectedDay and selectedPrice are kept as strings. showPublisher sets them to the first plan,
   * and a tap on a plan overwrites them. balance comes from the user data fetched at subscribe
   * time.
   */
  private String puberId, puberName, selectedDay, selectedPrice, balance;
  private List<PuberData.SubInfo> subInfoList = new ArrayList<>();
  /**
   * Exactly six plan lengths, in days. showPublisher reads indices 0–5.
   */
  private List<Integer> dayOptions
      = Arrays.asList(1, 5, 30, 90, 180, 360);
  private OrderAdapter orderAdapter;
  private BuySureDialog buySureDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order;
  }

  @Override
  protected void initWindow() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initExtras() {
    puberId = getIntent().getStringExtra("puber_id");
    puberName = getIntent().getStringExtra("puber_name");
  }

  @Override
  protected void setNavigationIcon() {
    super.setNavigationIcon();
    // If the "puber_name" extra is absent, the format shows "null" in the title.
    toolbar.setTitle(String.format("订阅%s", puberName));
  }

  @Override
  protected void initViews() {
    // Three columns, so the six plans fill two rows.
    GridLayoutManager layoutManager
        = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
    orderAdapter = new OrderAdapter(subInfoList);
    recycler.setLayoutManager(layoutManager);
    recycler.setAdapter(orderAdapter);
    // A tap marks the plan as selected and records its day count and price. notifyDataSetChanged
    // then redraws the highlight.
    orderAdapter.setItemClickListener((view, index) -> {
      orderAdapter.setSelectedPosition(index);
      selectedDay = subInfoList.get(index).day + "";
      selectedPrice = subInfoList.get(index).price + "";
      orderAdapter.notifyDataSetChanged();
    });
  }

  @Override
  protected void loadData() {
    presenter.loadPuberDetail(puberId);
  }

  @Override
  public void showPublisher(PuberData data) {
    ImageLoader.loadCircleImage(this, data.tUser.headImg, ivHead);
    tvName.setText(puberName);
    // The appended text is four characters long, so the spans from length−4 to length cover
    // exactly it.
    SpannableString ss = new SpannableString(data.hint + "联系客服");
    ForegroundColorSpan clickColor = new ForegroundColorSpan(Color.parseColor("#4868f4"));
    UnderlineSpan underlineSpan = new UnderlineSpan();
    // The last four characters open the customer service chat
    ss.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View v) {
        // A logged-out user is sent to LoginActivity instead of a chat.
        if (App.loggedIn) {
          RongIM.getInstance().startPrivateChat(context, "1", "11");
        } else {
          startActivity(new Intent(context, LoginActivity.class));
        }
      }
    }, ss.length() - 4, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    ss.setSpan(clickColor, ss.length() - 4, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    ss.setSpan(underlineSpan, ss.length() - 4, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod is needed for the ClickableSpan to receive taps.
    tvHint.setMovementMethod(LinkMovementMethod.getInstance());
    tvHint.setText(ss);
    tvPracticeNumber.setText(
        String.format("证券从业资格号：%s", data.aPracticeNum));

    // Each plan's price is its day count times the unit price. For example, a unit price of 10
    // gives 10, 50, 300, 900, 1800 and 3600.
    for (int j = 0; j < 6; j++) {
      PuberData.SubInfo subInfo = new PuberData.SubInfo();
      subInfo.day = dayOptions.get(j);
      subInfo.price = dayOptions.get(j) * data.unitOrderPrice;
      subInfoList.add(subInfo);
    }

    // The 1-day plan is the default choice until the user taps another.
    selectedDay = subInfoList.get(0).day + "";
    selectedPrice = subInfoList.get(0).price + "";
    orderAdapter.setNewData(subInfoList);
  }

  @Override
  public void showError(String msg) {
    showToast(msg);
  }

  @Override
  public void showLogin(LoginData data) {
    showBuyDialog(data);
  }

  @Override
  public void onSubscribed() {
    // The result page opens first. RESULT_OK then tells the caller the subscription happened,
    // before the dialog is closed and this screen finishes.
    goToPayResult(true, "");
    setResult(Activity.RESULT_OK);
    buySureDialog.dismiss();
    finish();
  }

  @Override
  public void showWarning(String msg) {
    // On failure only the result page opens with the message; the dialog and this screen stay.
    goToPayResult(false, msg);
  }

  @OnClick(R.id.btn_subscribe)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_subscribe:
        // The current balance is fetched on each tap, and the dialog appears only when it arrives
        // through showLogin.
        presenter.loadUserInfo();
        break;
      default:
        break;
    }
  }

  private void showBuyDialog(LoginData data) {
    balance = data.uMoney;
    buySureDialog = new BuySureDialog(this);
    buySureDialog.show();
    // Both strings are parsed as doubles, so a non-numeric value throws. For example, balance "30"
    // against price "50" takes the recharge branch; balance "50" against price "50" allows the
    // purchase.
    if (Double.valueOf(balance) < Double.valueOf(selectedPrice)) {
      buySureDialog.setTitle("余额不足");
      buySureDialog.setNeedMoney("余额不足" + selectedPrice + "积分");
      buySureDialog.setCurrentMoney("当前余额 " + balance + "积分");
      buySureDialog.setContent("请充值完成后再来此页面购买");
      buySureDialog.setCommitText("前往充值");
      buySureDialog.setCommitClick(view -> {
        buySureDialog.dismiss();
        CommonUtils.startActivityOrLogin(this, RechargeActivity.class);
      });
    } else {
      buySureDialog.setTitle("确定订阅");
      buySureDialog.setNeedMoney(selectedPrice + "积分");
      buySureDialog.setCurrentMoney("当前余额 " + balance + "积分");
      buySureDialog.setContent("订阅" + puberName + selectedDay + "天");
      buySureDialog.setCommitText("确定订阅");
      // Confirming sends the publisher id and the chosen day count; the presenter then answers
      // through onSubscribed or showWarning.
      buySureDialog.setCommitClick(view -> presenter.subscribePuber(puberId, selectedDay));
    }
  }

  /**
   * The result page receives the outcome, a fixed "result_order" type, the selected price as a
   * string, and the error text (empty on success).
   */
  private void goToPayResult(Boolean result, String error) {
    Intent intent = new Intent(this, PayResultActivity.class);
    intent.putExtra("result", result);
    intent.putExtra("result_type", "result_order");
    intent.putExtra("money", selectedPrice);
    intent.putExtra("result_error", error);
    startActivity(intent);
  }

}
