/*
 * Hosts four swipeable tabs: three FeedFragment lists and one RealTimeFragment, each paired with a
 * title. The selected index is kept in the host MainTabActivity's feedPageIndex. Each page change
 * writes to it, and initView and onResume read it back, so the chosen tab survives view recreation
 * and the host switching away.
 */
package com.rendatro.scdjc_java.module.feed;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FragmentTabAdapter;
import com.rendatro.scdjc_java.base.BaseMvpFragment;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.util.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedTabFragment extends BaseMvpFragment {

    /**
     * Titles are matched to fragments by position, so this order must follow the order of
     * tabFragments.
     */
    private List<String> tabTitles = Arrays.asList("全部直播", "我的订阅", "精选直播", "实时战绩");
    private List<Fragment> tabFragments = new ArrayList<>();
    private MainTabActivity mainActivity;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public static FeedTabFragment newInstance() {
        return new FeedTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed_tab;
    }

    @Override
    public void initView() {
        // Makes the status bar translucent and pads the tab strip, so the tabs do not sit under
        // the bar.
        StatusBarUtils.setTranslucentStatusBar(activity);
        StatusBarUtils.applyStatusBarPadding(context, tabLayout);

        // The host must be MainTabActivity; its feedPageIndex carries the selected tab.
        mainActivity = (MainTabActivity) getActivity();
        // initView runs again when the view is recreated, so the list is rebuilt, not grown.
        tabFragments.clear();
        tabFragments.add(FeedFragment.newInstance("", "feed_all"));
        tabFragments.add(FeedFragment.newInstance("", "feed_my"));
        tabFragments.add(FeedFragment.newInstance("", "feed_select"));
        tabFragments.add(RealTimeFragment.newInstance());
        // Child fragments are managed by this fragment's child manager, so they follow its
        // lifecycle.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(tabTitles, tabFragments, getChildFragmentManager());
        viewpager.setAdapter(fragmentTabAdapter);
        tabLayout.setViewPager(viewpager);
        // Restores the last tab; on a first show this is the host's starting value of
        // feedPageIndex.
        viewpager.setCurrentItem(mainActivity.feedPageIndex);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Only selection is recorded; scroll events are not needed.
                mainActivity.feedPageIndex = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored index, so a value the host set while this fragment was paused takes
        // effect.
        viewpager.setCurrentItem(mainActivity.feedPageIndex);
    }
}
