/*
 * Hosts three news lists in a ViewPager with a sliding tab bar. The selected page is read from and
 * written to MainTabActivity.newsPageIndex, which is shared with the host activity. initListener
 * builds the tabs and restores the index, the page listener writes each change back, and onResume
 * applies the stored index again.
 */
package com.rendatro.scdjc_java.module.news;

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

public class NewsTabFragment extends BaseMvpFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The host activity must be a MainTabActivity; the cast in initListener throws otherwise.
     */
    private MainTabActivity mainActivity;
    /**
     * Titles by position, matching the order in which the fragments are added below.
     */
    private List<String> titles = Arrays.asList("要闻", "研究金点","7×24小时");
    private List<Fragment> fragments = new ArrayList<>();

    public static NewsTabFragment newInstance() {
        return new NewsTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_tab;
    }

    @Override
    public void initListener() {
        StatusBarUtils.setTranslucentStatusBar(activity);
        // Top padding keeps the tab bar below the translucent status bar.
        StatusBarUtils.applyStatusBarPadding(context,tabLayout);

        mainActivity = (MainTabActivity)getActivity();

        // The two NewsFragment tabs differ only by the number passed to newInstance.
        fragments.add(NewsFragment.newInstance(11));
        fragments.add(NewsFragment.newInstance(10));
        fragments.add(LiveFragment.newInstance());
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(titles, fragments, getChildFragmentManager());
        viewpager.setAdapter(tabAdapter);
        // setViewPager links the tab bar to the pager, so taps and swipes stay in step.
        tabLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(mainActivity.newsPageIndex);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Written on each page change, so the next restore in onResume or initListener
                // lands on this page.
                mainActivity.newsPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume so the pager matches newsPageIndex.
        viewpager.setCurrentItem(mainActivity.newsPageIndex);
    }
}
