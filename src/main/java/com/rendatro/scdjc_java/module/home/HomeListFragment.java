/*
 * Shows the home feed as a vertical RecyclerView list. initParams injects the HomePresenter and
 * loadData asks it for the feed. The presenter answers through showHome, which replaces the
 * contents of the shared dataList and tells the adapter to redraw.
 */
package com.rendatro.scdjc_java.module.home;

import android.support.v7.widget.LinearLayoutManager;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.HomeAdapter;
import com.rendatro.scdjc_java.base.BaseRecyclerFragment;
import com.rendatro.scdjc_java.bean.MulHomeData;
import com.rendatro.scdjc_java.home.HomeContract;
import com.rendatro.scdjc_java.presenter.HomePresenter;

import java.util.List;

public class HomeListFragment extends BaseRecyclerFragment<HomePresenter, MulHomeData>
        implements HomeContract.View {
    private HomeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_1;
    }


    @Override
    protected void initParams() {
        buildComponent().inject(this);
    }

    @Override
    protected void loadData() {
        presenter.loadHomeData();
    }

    @Override
    protected void initAdapter() {
        // The adapter is built over dataList itself, so showHome must change that list in place
        // rather than assign a new one.
        adapter = new HomeAdapter(dataList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showHome(List<MulHomeData> homeList) {
         dataList.clear();
         dataList.addAll(homeList);
         onPrepare();
    }

    @Override
    protected void onPrepare() {

        // This redraws every row, since showHome may have replaced the whole list.
        adapter.notifyDataSetChanged();
    }
}
