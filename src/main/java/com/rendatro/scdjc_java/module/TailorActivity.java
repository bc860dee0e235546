/*
 * Shows three tabs in a pager under a fixed title, each tab a TailorFragment built with a
 * different number from 1 to 3, and the back button closes the screen. All loading is left to the
 * fragments, since initData does nothing.
 */
package com.rendatro.scdjc_java.module;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FragmentTabAdapter;
import com.rendatro.scdjc_java.base.BaseDisposableActivity;
import com.rendatro.scdjc_java.module.my.TailorFragment;
import com.rendatro.scdjc_java.util.StatusBarUtils;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TailorActivity extends BaseDisposableActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_personal)
    MyViewPager vpPersonal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    /**
     * Titles pair with fragments by index, so the first title labels the fragment made with 1 and
     * the last the fragment made with 3.
     */
    private List<String> tabTitles = Arrays.asList("好评最多", "人气最高", "购买最多");
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tailor;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.applyStatusBarPadding(this,tbTitle);
        tvTitle.setText("私人订制");
        // The numbers 1 to 3 follow the tab order of tabTitles.
        fragments.add(TailorFragment.newInstance(1));
        fragments.add(TailorFragment.newInstance(2));
        fragments.add(TailorFragment.newInstance(3));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(tabTitles, fragments, getSupportFragmentManager());
        vpPersonal.setAdapter(fragmentTabAdapter);
        // Once the strip is bound to the pager, tab taps and swipes stay in step.
        tabLayout.setViewPager(vpPersonal);
    }

    /**
     * Nothing is fetched here; each fragment handles its own data.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
