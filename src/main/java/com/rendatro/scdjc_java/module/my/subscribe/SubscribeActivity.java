/*
 * Hosts the two subscription lists in a ViewPager under a segmented tab bar and keeps the two in
 * step. Picking a tab moves the pager, and swiping the pager moves the selected tab. The toolbar's
 * back icon leaves through onBackPressed.
 */
package com.rendatro.scdjc_java.module.my.subscribe;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FragmentTabAdapter;
import com.rendatro.scdjc_java.base.BaseDisposableActivity;
import com.rendatro.scdjc_java.util.StatusBarUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SubscribeActivity extends BaseDisposableActivity {
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;

    @BindView(R.id.vp_subscribe)
    ViewPager vpSubscribe;

    @BindView(R.id.tb_title)
    Toolbar tbTitle;

    /**
     * Tab titles by position. Their order must match the order the fragments are added in
     * initViews, because both the pager adapter and the tab bar index by position.
     */
    private List<String> titles = Arrays.asList("我的订阅","订阅历史");
    /**
     * Filled once in initViews: index 0 holds the current subscriptions and index 1 the history.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void initViews() {
        // The status bar is made translucent, so the toolbar gets top padding to stay below it.
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.applyStatusBarPadding(this,tbTitle);

        fragments.add(MySubscribeFragment.newInstance());
        fragments.add(HistorySubscribeFragment.newInstance());
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(titles, fragments, getSupportFragmentManager());
        vpSubscribe.setAdapter(tabAdapter);
        tabLayout.setTabData(titles.toArray(new String[0]));
        // This covers the tab-to-pager direction; the page listener below handles the reverse, so
        // swipes update the tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpSubscribe.setCurrentItem(position);
            }

            // Reselecting the tab that is already current does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });

        vpSubscribe.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Nothing to load here; each fragment loads its own list in loadData.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
