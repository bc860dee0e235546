/*
 * Shows a paged list of AnswerData in a RecyclerView, built on BaseLoadMoreFragment, which holds
 * dataList, pageIndex and the isLoadingMore and isPullRefresh flags. loadData asks the
 * AnswerListPresenter for the page at pageIndex. Results come back through showAnswers, the
 * AnswerContract.View callback, which either fills dataList on a first load or appends to the
 * adapter during load-more. Tapping a row opens QuestionActivity for that answer's user.
 */
package com.rendatro.scdjc_java.module.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.AnswerBuyAdapter;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.module.home.QuestionActivity;
import com.rendatro.scdjc_java.mine.AnswerContract;
import com.rendatro.scdjc_java.presenter2.AnswerListPresenter;

import java.util.List;

public class AnswerFragment extends BaseLoadMoreFragment<AnswerListPresenter, AnswerData, BaseQuickAdapter> implements AnswerContract.View{

    private AnswerBuyAdapter answerBuyAdapter;

    public static AnswerFragment newInstance() {
      return new AnswerFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer;
    }

    @Override
    protected void initParams() {

        buildComponent().inject(this);
    }

    @Override
    protected void loadData() {
        // The full-screen loading view is only for a first load; a pull-to-refresh or load-more
        // leaves the current list on screen.
        if (!isLoadingMore && !isPullRefresh) {
            statusView.showLoading();
        }
        presenter.loadAnswerList(pageIndex);
    }


    @Override
    protected void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        answerBuyAdapter = new AnswerBuyAdapter(dataList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(answerBuyAdapter);
        // The adapter is registered with the base class before super.initAdapter() runs, so the
        // base setup works on this adapter.
        setAdapter(answerBuyAdapter);

        super.initAdapter();

        answerBuyAdapter.setOnItemClickListener((bqAdapter, view, i) -> {
            // The listener is typed to BaseQuickAdapter, so the item is cast back to AnswerData.
            // Its receiveUser and uName go out as the puber_id and puber_name extras.
            AnswerData answerData = (AnswerData) bqAdapter.getItem(i);

            Intent intent = new Intent(context, QuestionActivity.class);
            intent.putExtra("puber_id", answerData.receiveUser);
            intent.putExtra("puber_name", answerData.uName);
            startActivity(intent);
        });

    }

    @Override
    public void showAnswers(List<AnswerData> list) {
        // When not loading more, an empty page shows the empty view. A non-empty page is added to
        // dataList, and onPrepare rebinds the adapter.
        if (!isLoadingMore) {
            if (list.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(list);
                onPrepare();
            }
        } else {
            // During load-more, an empty page ends paging with loadMoreEnd. A non-empty page is
            // appended, and loadMoreComplete lets the next page be requested.
            if (list.isEmpty()) {
                answerBuyAdapter.loadMoreEnd();
            } else {
                answerBuyAdapter.addData(list);
                answerBuyAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onPrepare() {
        answerBuyAdapter.setNewData(dataList);
        // If the first page doesn't fill the screen, load-more is switched off so no further page
        // is requested.
        answerBuyAdapter.disableLoadMoreIfNotFullPage();
    }
}
