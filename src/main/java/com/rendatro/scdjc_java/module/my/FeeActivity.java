/*
 * Shows the user's points balance above two tabs of FeeFragment, one built with 1 and one with -1,
 * under the titles for recharge and consumption records. loadData fetches the customer info once
 * through the Retrofit service, and showBalance writes its uMoney into tvMoney. A failure hides
 * the loader and toasts the error message.
 */
package com.rendatro.scdjc_java.module.my;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FragmentTabAdapter;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的积分
 */

public class FeeActivity extends BaseActivity {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_fee)
    MyViewPager vpFee;

    /**
     * Arrays.asList gives a fixed-size list; the titles are handed to FragmentTabAdapter alongside
     * fragments in the same order.
     */
    private List<String> titles = Arrays.asList("充值记录", "消费记录");
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fee;
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.fee_title));
    }

    @Override
    protected void initViews() {
        // Added in title order: the fragment built with 1 sits first, beside the recharge title,
        // and the one built with -1 second.
        fragments.add(FeeFragment.newInstance(1));
        fragments.add(FeeFragment.newInstance(-1));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(titles, fragments,
                getSupportFragmentManager());
        vpFee.setAdapter(fragmentTabAdapter);
        tabLayout.setViewPager(vpFee);
    }

    @Override
    protected void loadData() {
        showLoading();
        // The loading view shown above is hidden on both paths, in showBalance or in the error
        // callback.
        RetrofitManager.netService().getCustomerInfo().compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((LoginData loginData)-> {
                    showBalance(loginData);
                }, (Throwable throwable)-> {
                    hideLoading();
                    showToast(throwable.getMessage());
                });

    }


    /*接口请求成功后的数据展示*/
    private void showBalance(LoginData loginData) {
        hideLoading();
        tvMoney.setText(loginData.uMoney);
    }

}
