/*
 * Shows the user's purchases as two swipeable tabs, Q&A and investment strategies, sharing one tab
 * layout and view pager. AnswerActivity opens it after a successful payment and refreshes its own
 * list when it returns.
 */
package com.rendatro.scdjc_java.module.my;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FragmentTabAdapter;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的购买
 */
public class MyBuyActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<String> titles = Arrays.asList("问答", "投资策略");
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_buy;
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.my_buy_title));
    }

    @Override
    protected void initViews() {
        fragments.add(AnswerFragment.newInstance());
        // StrategyFragment is created with strategy_buy and an empty string; both fragments are
        // added in the same order as titles, so each tab keeps its title.
        fragments.add(StrategyFragment.newInstance("strategy_buy", ""));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(titles, fragments,
                getSupportFragmentManager());
        viewpager.setAdapter(fragmentTabAdapter);
        // The tab layout is attached only after the pager has its adapter.
        tabLayout.setViewPager(viewpager);
    }

}
