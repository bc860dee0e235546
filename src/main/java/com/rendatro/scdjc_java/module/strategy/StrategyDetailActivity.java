/*
 * Shows one strategy's details followed by a paged list of comments, and lets the user comment on
 * it or buy it. The first load asks the presenter for the detail, and showDetailList takes the
 * price, attachment and publisher from the first row. Later pages go through loadComments and
 * appendDetailList. Buying runs loadUserInfo, then showLogin builds the dialog from the balance,
 * and buyStrategy ends in showStrategy or showError, each of which opens the pay result screen. A
 * purchase makes finish report RESULT_OK, which StrategyFragment reads for its request 111.
 */
package com.rendatro.scdjc_java.module.strategy;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.StrategyDetailAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.MulStrategyDetail;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.module.CommentActivity;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;
import com.rendatro.scdjc_java.mvp.contract.strategy.MulStrategyContract;
import com.rendatro.scdjc_java.strategy.presenter.StrategyDetailPresenter;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.view.BuySureDialog;

import java.util.List;

public class StrategyDetailActivity extends BaseRVMoreActivity<StrategyDetailPresenter, MulStrategyDetail, BaseQuickAdapter>
		implements MulStrategyContract.MulStrategyView {
	@BindView(R.id.btn_buy)
	Button buyBtn;

	/**
	 * publisherId, filesUrl and costMoney stay null until showDetailList receives a non-empty
	 * list, and the buy dialog parses costMoney.
	 */
	private String strategyId, publisherId, filesUrl, costMoney;
	private BuySureDialog buyDialog;
	private StrategyDetailAdapter detailAdapter;
	/**
	 * Prepended to the strategy id to form the comment key, so strategy "42" is sent as "st42".
	 */
	private String commentPrefix = "st";
	/**
	 * Set only by a successful purchase and read by finish.
	 */
	private Boolean purchased = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_common_detail;
	}

	@Override
	protected void initWindow() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initExtras() {
		strategyId = getIntent().getStringExtra("strategy_id");
	}

	@Override
	protected void setNavigationIcon() {
		super.setNavigationIcon();
		toolbar.setTitle(getString(R.string.app_title));
	}

	@Override
	protected void loadData() {
		// The full-page loading view appears only on a first load, not on pull-to-refresh or
		// load-more.
		if (!isLoadingMore && !needsRefresh) showLoadingView();
		// Load-more pages fetch only comments; every other load fetches the detail again.
		if (isLoadingMore) {
			presenter.loadComments(strategyId, commentPrefix, pageIndex);
		} else {
			presenter.loadStrategyDetail(strategyId, commentPrefix, pageIndex);
		}
	}

	@Override
	protected void initAdapter() {
		detailAdapter = new StrategyDetailAdapter(dataList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(detailAdapter);
		setAdapter(detailAdapter);
		super.initAdapter();
		detailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
					switch (view.getId()) {
						// Replies to the clicked row's comment, so this icon assumes the row
						// carries commentData.
						case R.id.iv_comment:
							if (App.loggedIn) {
								startCommentActivity(commentPrefix + strategyId, dataList.get(position).commentData.id, dataList.get(position).commentData.authorId, dataList.get(position).commentData.sender);
							} else {
								startActivity(new Intent(this, LoginActivity.class));
							}
							break;
						case R.id.iv_head:
							// publisherId comes from the first detail row; the name is passed
							// empty.
							startActivity(new Intent(this, PuberActivity.class).putExtra("puber_id", publisherId).putExtra("puber_name", ""));
							break;
						case R.id.iv_intro:
							startActivity(new Intent(this, PhotoViewActivity.class).putExtra("photo_url", filesUrl));
							break;
					}
				}
		);
	}

	public void showLoadingView() {
		statusView.showLoading(R.layout.layout_feed_loading, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void showDetailList(List<MulStrategyDetail> strategyDetailList) {
		// An empty result shows the empty state and sets none of the strategy fields.
		if (strategyDetailList.isEmpty()) {
			statusView.showEmpty();
		} else {
			StrategyData strategyData = strategyDetailList.get(0).strategyData;
			costMoney = strategyData.costMoney;
			filesUrl = strategyData.files;
			publisherId = strategyData.uid;
			// isSell 0 shows the buy button; any other value hides it.
			buyBtn.setVisibility(strategyData.isSell == 0 ? View.VISIBLE : View.GONE);
			dataList.addAll(strategyDetailList);
			onAfterInit();
		}
	}

	@Override
	public void appendDetailList(List<MulStrategyDetail> strategyDetailList) {
		if (strategyDetailList.isEmpty()) {
			// An empty page tells the adapter there is nothing more to load.
			detailAdapter.loadMoreEnd();
		} else {
			detailAdapter.addData(strategyDetailList);
			detailAdapter.loadMoreComplete();
		}
	}

	@Override
	protected void onAfterInit() {
		detailAdapter.setNewData(dataList);
		// Turns load-more off when the rows do not fill the screen.
		detailAdapter.disableLoadMoreIfNotFullPage();
	}

	@Override
	public void showLogin(LoginData user) {
		showBuyDialog(user);
	}

	@Override
	public void showStrategy(StrategyData result) {
		startPayResultActivity(true, "");
		purchased = true;
		// buyDialog is set at this point because buyStrategy is only called from the dialog's
		// confirm button.
		buyDialog.dismiss();
	}

	@Override
	public void showError(String msg) {
		startPayResultActivity(false, msg);
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	private void showBuyDialog(LoginData user) {
		String account = user.uMoney;
		buyDialog = new BuySureDialog(this);
		buyDialog.show();
		// Both strings are parsed as doubles, so they must be numeric. With a balance of 50 and a
		// price of 80 the recharge branch runs; with 100, or exactly 80, the confirm branch runs.
		if (Double.valueOf(account) < Double.valueOf(costMoney)) {
			buyDialog.setTitle("余额不足");
			buyDialog.setNeedMoney("余额不足" + costMoney + "积分");
			buyDialog.setCurrentMoney("当前余额 " + account + "积分");
			buyDialog.setContent("请充值完成后再来此页面购买");
			buyDialog.setCommitText("前往充值");
			buyDialog.setCommitClick(v -> {
				buyDialog.dismiss();
				CommonUtils.startActivityOrLogin(this, RechargeActivity.class);
			});
		} else {
			buyDialog.setTitle("确认购买");
			buyDialog.setNeedMoney(costMoney + "积分");
			buyDialog.setCurrentMoney("当前余额 " + account + "积分");
			buyDialog.setContent("购买投资策略");
			buyDialog.setCommitText("确认购买");
			buyDialog.setCommitClick(v -> presenter.buyStrategy(strategyId));
		}
	}

	private void startCommentActivity(String acronymId, String replyId, String authorId, String replyName) {
		Intent commentIntent = new Intent(this, CommentActivity.class);
		commentIntent.putExtra("comment_acronym_id", acronymId).putExtra("comment_reply_id", replyId).
				putExtra("comment_author_id", authorId).putExtra("comment_reply_name", replyName);
		// Request 46; any RESULT_OK reply reloads the page in onActivityResult.
		startActivityForResult(commentIntent, 46);
	}

	private void startPayResultActivity(Boolean result, String errorMessage) {
		Intent intent = new Intent(this, PayResultActivity.class);
		intent.putExtra("result", result).putExtra("result_type", "result_strategy").putExtra("money", costMoney)
				.putExtra("result_error", errorMessage);
		// Request 47, handled the same way as comment results.
		startActivityForResult(intent, 47);
	}

	@OnClick({R.id.layout_comment, R.id.btn_buy})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.layout_comment:
				if (App.loggedIn) {
					// A top-level comment with no reply id or name, addressed to the publisher.
					startCommentActivity(commentPrefix + strategyId, "", publisherId, "");
				} else {
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
			case R.id.btn_buy:
				if (App.loggedIn) {
					// The balance arrives later through showLogin, which opens the dialog.
					presenter.loadUserInfo();
				} else {
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any child screen that returns RESULT_OK triggers a
		// full refresh with the pull spinner shown.
		if (resultCode == RESULT_OK) {
			hideLoading();
			refreshLayout.setRefreshing(true);
			onRefresh();
		}
	}

	@Override
	public void finish() {
		// Tells the caller the strategy was bought; otherwise the result stays at its default.
		if (purchased) {
			setResult(RESULT_OK);
		}
		super.finish();
	}
}
