/*
 * Shows one tab of paged strategy rows and handles opening and buying them. initParams reads the
 * keyword and sort type from the arguments, and loadData sends them with the page index.
 * showStrategyList either fills the first page or appends a later one. The buy button of an
 * unbought row stores the row's id, position and price, asks the presenter for the balance, and
 * showLogin then shows a confirm or recharge dialog. A purchase marks the row as sold and opens
 * the pay result screen, and returning from that screen with RESULT_OK opens the bought strategy's
 * detail.
 */
package com.rendatro.scdjc_java.module.strategy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.StrategyAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;
import com.rendatro.scdjc_java.mvp.contract.strategy.StrategyContract;
import com.rendatro.scdjc_java.strategy.presenter.StrategyListPresenter;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.BuySureDialog;

import java.util.List;

public class StrategyFragment extends BaseLoadMoreFragment<StrategyListPresenter, StrategyData, BaseQuickAdapter> implements StrategyContract.StrategyView {
	private String keyword;
	private String sortType;
	private String selectedStrategyId;
	private String costMoney;
	/**
	 * Row of the last tap or buy click; used to mark that row as sold after a purchase made here
	 * or in the detail screen.
	 */
	private int clickedPosition = 0;
	/**
	 * keyword is sent with the list request together with the sort type.
	 */
	public static StrategyFragment newInstance(String keyword, String sortType) {
		// The values go in the arguments bundle, so they are kept if the system re-creates the
		// fragment.
		StrategyFragment fragment = new StrategyFragment();
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		args.putString("sort_type", sortType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_strategy;
	}

	@Override
	protected void initParams() {
		keyword = getArguments().getString("keyword");
		sortType = getArguments().getString("sort_type");
		buildComponent().inject(this);
	}

	@Override
	protected void loadData() {
		// The full-page loader shows only on a first load; refresh and load-more keep the list
		// visible.
		if (!isLoadingMore && !isPullRefresh) {
			statusView.showLoading();
		}
		presenter.loadStrategyList(keyword, pageIndex, sortType);
	}

	@Override
	protected void initAdapter() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		strategyAdapter = new StrategyAdapter(dataList);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(strategyAdapter);
		setAdapter(strategyAdapter);
		super.initAdapter();
		strategyAdapter.setOnItemClickListener((adapter, view, position) -> {
			clickedPosition = position;
			Intent intent = new Intent(context, StrategyDetailActivity.class);
			intent.putExtra("strategy_id", dataList.get(position).id);
			// Request 111; StrategyDetailActivity's finish sets RESULT_OK when a purchase was made
			// there.
			startActivityForResult(intent, 111);
		});
		strategyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
					switch (view.getId()) {
						case R.id.btn_buy:
							selectedStrategyId = dataList.get(position).id;
							clickedPosition = position;
							if (dataList.get(position).isSell == 1) { //>>已购买,跳转详情
								Intent intent = new Intent(context, StrategyDetailActivity.class);
								intent.putExtra("strategy_id", selectedStrategyId);
								startActivity(intent);
							} else {
								// Any isSell other than 1 starts the buy flow, which needs a
								// logged-in user.
								if (App.loggedIn) {
									// Stored here because showBuyDialog and the pay result screen
									// read it later.
									costMoney = dataList.get(position).costMoney;
									presenter.loadUserInfo();
								} else {
									startActivity(new Intent(context, LoginActivity.class));
								}
							}
							break;
						case R.id.iv_teacher:
							Intent puberIntent = new Intent(activity, PuberActivity.class);
							puberIntent.putExtra("puber_id", dataList.get(position).uid);
							puberIntent.putExtra("puber_name", dataList.get(position).authorName);
							startActivity(puberIntent);
							break;
					}
				}
		);
	}

	@Override
	public void showStrategyList(List<StrategyData> strategyList) {
		// isLoadingMore separates the first page from appended pages and is reset here once a page
		// arrives.
		if (!isLoadingMore) {
			if (strategyList.isEmpty()) {
				statusView.showEmpty();
			} else {
				dataList.addAll(strategyList);
				onPrepare();
			}
		} else {
			isLoadingMore = false;
			if (strategyList.isEmpty()) {
				strategyAdapter.loadMoreEnd();
			} else {
				strategyAdapter.addData(strategyList);
				// 15 rows count as a full page: a page of 15 keeps load-more on, while 9 rows mark
				// the last page and end it.
				if (strategyList.size() < 15) {
					strategyAdapter.loadMoreEnd();
				} else {
					strategyAdapter.loadMoreComplete();
				}
			}
		}
	}

	@Override
	protected void onPrepare() {
		// Hands the whole list to the adapter and turns load-more off when the rows do not fill
		// the screen.
		strategyAdapter.setNewData(dataList);
		strategyAdapter.disableLoadMoreIfNotFullPage();
	}

	@Override
	public void showLogin(LoginData user) {
		showBuyDialog(user);
	}

	private void showBuyDialog(LoginData user) {
		String account = user.uMoney;
		buyDialog = new BuySureDialog(activity);
		buyDialog.show();
		// Both strings must parse as doubles; a balance of 50 against a price of 80 offers
		// recharge, while 80 or more offers the purchase.
		if (Double.valueOf(account) < Double.valueOf(costMoney)) { //>>余额不足
			buyDialog.setTitle("余额不足");
			buyDialog.setNeedMoney("余额不足" + costMoney + "积分");
			buyDialog.setCurrentMoney("当前余额 " + account + "积分");
			buyDialog.setContent("请充值完成后再来此页面购买");
			buyDialog.setCommitText("前往充值");
			buyDialog.setCommitClick(v -> {
				buyDialog.dismiss();
				CommonUtils.startActivityOrLogin(activity, RechargeActivity.class);
			});
		} else {
			buyDialog.setTitle("确认购买");
			buyDialog.setNeedMoney(costMoney + "积分");
			buyDialog.setCurrentMoney("当前余额 " + account + "积分");
			buyDialog.setContent("购买投资策略");
			buyDialog.setCommitText("确认购买");
			buyDialog.setCommitClick(v -> presenter.buyStrategy(selectedStrategyId));
		}
	}

	/**
	 * A new dialog is made on each buy attempt; showStrategy dismisses it after a purchase.
	 */
	private BuySureDialog buyDialog;
	private StrategyAdapter strategyAdapter;
	/**
	 * clickedPosition is still the row whose buy button started the purchase, so that row is
	 * marked sold and redrawn.
	 */
	@Override
	public void showStrategy(StrategyData result) {
		((StrategyData) strategyAdapter.getItem(clickedPosition)).isSell = 1;
		strategyAdapter.notifyItemChanged(clickedPosition);
		startPayResultActivity(true, "");
		buyDialog.dismiss();
	}

	@Override
	public void showError(String msg) {
		startPayResultActivity(false, msg);
	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.showToast(context, msg);
	}

	private void startPayResultActivity(Boolean result, String errorMessage) {
		final Intent intent = new Intent(context, PayResultActivity.class);
		intent.putExtra("result", result);
		intent.putExtra("result_type", "result_strategy");
		intent.putExtra("money", costMoney);
		intent.putExtra("result_error", errorMessage);
		// Request 1; a RESULT_OK reply for any code other than 111 opens the detail of
		// selectedStrategyId.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// RESULT_OK from the detail screen follows a purchase there, so the tapped row is
			// marked sold without a reload.
			if (requestCode == 111) {
				((StrategyData) strategyAdapter.getItem(clickedPosition)).isSell = 1;
				strategyAdapter.notifyItemChanged(clickedPosition);
			} else {
				Intent intent = new Intent(context, StrategyDetailActivity.class);
				intent.putExtra("strategy_id", selectedStrategyId);
				startActivity(intent);
			}
		}
	}
}
