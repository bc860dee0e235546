/*
 * Shows the investment strategy screen as two swipeable tabs, each a StrategyFragment built with
 * its own keyword and an empty sort type. initViews fills the fragment list, hands the titles and
 * fragments to the tab adapter, and only then links the tab bar to the pager.
 */
package com.rendatro.scdjc_java.module.strategy;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FragmentTabAdapter;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StrategyActivity extends BaseActivity {
	@BindView(R.id.tabLayout)
	SlidingTabLayout tabLayout;
	@BindView(R.id.vp_strategy)
	MyViewPager vpStrategy;

	/**
	 * Two titles, in the same order as the two fragments added in initViews.
	 */
	private List<String> titles = Arrays.asList("全部策略", "精选策略");
	private List<Fragment> fragments = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_strategy;
	}

	@Override
	protected void setNavigationIcon() {
		super.setNavigationIcon();
		toolbar.setTitle("投资策略");
	}

	@Override
	protected void initViews() {
		fragments.add(StrategyFragment.newInstance("strategy_all", ""));
		fragments.add(StrategyFragment.newInstance("strategy_select", ""));
		FragmentTabAdapter tabAdapter = new FragmentTabAdapter(titles, fragments, getSupportFragmentManager());
		vpStrategy.setAdapter(tabAdapter);
		tabLayout.setViewPager(vpStrategy);
	}
}
