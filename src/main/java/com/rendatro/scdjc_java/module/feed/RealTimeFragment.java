/*
 * Shows a paged list of real-time entries, each tied to an author. loadData asks the presenter for
 * pageIndex, and showRealData puts a first page into dataList or appends a further page, ending
 * paging on an empty page or on one with fewer than 15 rows. Taps on the teacher image or the
 * enter button open the author's page, while the question button needs a login and otherwise opens
 * the login screen.
 */
package com.rendatro.scdjc_java.module.feed;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.RealTimeAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.mvp.presenter.feed.RealTimePresenter;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.feed.RealContract;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.home.QuestionActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;

import java.util.List;

public class RealTimeFragment extends BaseLoadMoreFragment<RealTimePresenter, RealData, BaseQuickAdapter> implements RealContract.View {

    private RealTimeAdapter realTimeAdapter;

    public static RealTimeFragment newInstance() {
        return new RealTimeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_real_time;
    }

    @Override
    protected void initParams() {
        // Injects the presenter before any load, since loadData uses it.
        buildComponent().inject(this);
    }

    @Override
    protected void loadData() {
        // The full loading view is shown only on a first load, not on a pull refresh or while
        // loading more.
        if (!isPullRefresh && !isLoadingMore) {
            statusView.showLoading();
        }
        presenter.loadRealTimeList(pageIndex);
    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        realTimeAdapter = new RealTimeAdapter(dataList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(realTimeAdapter);
        setAdapter(realTimeAdapter);
        super.initAdapter();
        realTimeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // getItem gives null for a position outside the data, and realData is used without a
            // check.
            RealData realData = (RealData) adapter.getItem(position);
            switch (view.getId()) {
                // Both views lead to the same author page, using the row's uid and name.
                case R.id.iv_teacher:
                case R.id.tv_enter_feed:
                    startActivity(new Intent(context, PuberActivity.class).putExtra("puber_id", realData.uid).putExtra("puber_name", realData.name));
                    break;
                case R.id.tv_question:
                    // Asking a question needs a login; otherwise the login screen opens instead.
                    if (App.loggedIn) {
                        startActivity(new Intent(context, QuestionActivity.class).putExtra("puber_id", realData.uid).putExtra("puber_name", realData.name));
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
            }
        });
    }

    @Override
    public void showRealData(List<RealData> list) {
        // A first load fills dataList and rebinds it; loading more appends straight to the
        // adapter.
        if (!isLoadingMore) {
            if (list.isEmpty()) {
                /*数据为空*/
                statusView.showEmpty();
            } else {
                dataList.addAll(list);
                onPrepare();
            }
        } else {
            if (list.isEmpty()) {
                realTimeAdapter.loadMoreEnd();
            } else {
                realTimeAdapter.addData(list);
                // A page shorter than 15 is the last. For example, 15 rows leave paging open, and
                // a following empty page closes it.
                if (list.size() < 15) {
                    realTimeAdapter.loadMoreEnd();
                } else {
                    realTimeAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void onPrepare() {
        realTimeAdapter.setNewData(dataList);
        // Turns off load-more when the rows do not fill the screen, so a short list stops after
        // one request.
        realTimeAdapter.disableLoadMoreIfNotFullPage();
    }
}
