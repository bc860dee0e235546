/*
 * Shows the user's personal-centre screen. It switches between a logged-in block and a login
 * prompt based on App.loggedIn, and sends taps on its entries to other screens. initListener asks
 * the presenter for the page URLs and fills in the name and account stored in SpUtils. Each
 * onResume reruns loadData and refreshNewsDot. The presenter callbacks showLogin and showUrl cache
 * the avatar URL, verification state, phone number and two web URLs in fields, and onViewClicked
 * reads those fields later.
 */
package com.rendatro.scdjc_java.module.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BaseMvpFragment;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.MyUrlData;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.TailorActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.message.MyNewsActivity;
import com.rendatro.scdjc_java.module.my.subscribe.SubscribeActivity;
import com.rendatro.scdjc_java.module.setting.SettingActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyActivity;
import com.rendatro.scdjc_java.mine.UrlContract;
import com.rendatro.scdjc_java.presenter2.UserPresenter;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.util.SpUtils;
import com.rendatro.scdjc_java.util.StatusBarUtils;
import com.rendatro.scdjc_java.util.ToastUtils;

import io.rong.imkit.RongIM;

/**
 * 文件描述：我的个人中心
 */
public class MyFragment extends BaseMvpFragment<UserPresenter> implements UrlContract.View {
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.layout_unlogin)
    LinearLayout layoutUnlogin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.v_news)
    View vNews;
    @BindView(R.id.head)
    RelativeLayout head;

    /**
     * Stays 0 until showLogin runs, and is passed to SettingActivity as "prove_state".
     */
    private int proveState = 0;
    /**
     * Null until showLogin runs. While it is null, tapping the avatar does nothing.
     */
    private String headUrl;
    /**
     * Filled by showLogin and passed to SettingActivity as "phone_num".
     */
    private String phoneNum;
    /**
     * This URL and contractUrl are filled by showUrl and read by the two web entries in
     * onViewClicked.
     */
    private String signOrderUrl;
    private String contractUrl;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initParams() {
        // Fills presenter through the component, and every later presenter call depends on this.
        buildComponent().inject(this);
    }

    @Override
    public void initListener() {
        StatusBarUtils.setTranslucentStatusBar(activity);
        StatusBarUtils.applyStatusBarPadding(context, head);

        // The reply arrives in showUrl, which stores the two web page URLs.
        presenter.loadMyUrl();

        // Shows the stored name and account straight away, and showLogin overwrites them once
        // fresh user info arrives.
        tvUserName.setText(String.format("昵称：%s", SpUtils.getDefaultInstance().getString("user_name")));
        tvUserAccount.setText(String.format("账号：%s", SpUtils.getDefaultInstance().getString("user_account")));
    }

    @Override
    protected void loadData() {
        // onResume calls this method, so returning from LoginActivity after logging in switches
        // the layout without recreating the fragment.
        if (App.loggedIn) {
            layoutLogin.setVisibility(View.VISIBLE);
            layoutUnlogin.setVisibility(View.GONE);
            // The reply arrives in showLogin, which refreshes the avatar, texts and balance.
            presenter.loadUserInfo();
        } else {
            layoutLogin.setVisibility(View.GONE);
            layoutUnlogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLogin(LoginData loginData) {
        // Cached because the avatar tap and the settings entry use these values after this
        // callback has returned.
        headUrl = loginData.headImg;
        proveState = loginData.proveState;
        phoneNum = loginData.phoneNum;
        ImageLoader.loadCircleImage(context, headUrl, ivUserPhoto);
        tvUserName.setText(String.format("昵称：%s", loginData.name));
        tvUserAccount.setText(String.format("账号：%s", loginData.account));
        tvMoney.setText(String.format("账户余额：%s", loginData.uMoney));
    }

    @Override
    public void showUrl(MyUrlData myUrlData) {
        signOrderUrl = myUrlData.signOrderUrl;
        contractUrl = myUrlData.contractUrl;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showToast(context, errorMsg);
    }

    // 已登录且有未读消息时显示红点
    public void refreshNewsDot() {
        // Any one of the three stored counts above zero shows the dot. For example, unread 0,
        // system 2 and comment 0 makes it visible. A logged-out user never sees it, whatever the
        // counts.
        if (App.loggedIn && (SpUtils.getDefaultInstance().getInt("unread_news") > 0
                || SpUtils.getDefaultInstance().getInt("system_news") > 0
                || SpUtils.getDefaultInstance().getInt("comment_news") > 0)) {
            if (vNews != null) vNews.setVisibility(View.VISIBLE);
        } else {
            if (vNews != null) vNews.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_user_photo, R.id.layout_unlogin, R.id.tv_setting, R.id.tv_subscribe, R.id.tv_message,
            R.id.tv_strategy, R.id.tv_private, R.id.layout_money, R.id.layout_recharge, R.id.layout_answer,
            R.id.layout_collect, R.id.layout_my_buy, R.id.layout_fxcp, R.id.layout_zxqy, R.id.layout_service})
    public void onViewClicked(View view) {
        // Entries that use CommonUtils.startActivityOrLogin leave the login check to that helper.
        // Settings and customer service check App.loggedIn here, and strategy and the two web
        // entries open without any login check.
        switch (view.getId()) {
            case R.id.layout_unlogin:
                startActivity(new Intent(context, LoginActivity.class));
                break;
            case R.id.tv_setting:
                if (App.loggedIn) {
                    // Passes the verification state and phone number cached by showLogin, or 0 and
                    // null if user info has not arrived yet.
                    startActivity(new Intent(context, SettingActivity.class)
                            .putExtra("prove_state", proveState)
                            .putExtra("phone_num", phoneNum));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.layout_service:
                if (App.loggedIn) {
                    RongIM.getInstance().startPrivateChat(context, "1", "11");
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_subscribe:
                CommonUtils.startActivityOrLogin(activity, SubscribeActivity.class);
                break;
            case R.id.tv_message:
                CommonUtils.startActivityOrLogin(activity, MyNewsActivity.class);
                break;
            case R.id.iv_user_photo:
                // Skipped while no avatar URL has arrived, so the photo viewer is never opened
                // without a URL.
                if (headUrl != null) {
                    startActivity(new Intent(context, PhotoViewActivity.class)
                            .putExtra("photo_url", headUrl));
                }
                break;
            case R.id.tv_strategy:
                startActivity(new Intent(context, StrategyActivity.class));
                break;
            case R.id.tv_private:
                CommonUtils.startActivityOrLogin(activity, TailorActivity.class);
                break;
            case R.id.layout_money:
                CommonUtils.startActivityOrLogin(activity, FeeActivity.class);
                break;
            case R.id.layout_recharge:
                CommonUtils.startActivityOrLogin(activity, RechargeActivity.class);
                break;
            case R.id.layout_answer:
                CommonUtils.startActivityOrLogin(activity, AnswerActivity.class);
                break;
            case R.id.layout_collect:
                CommonUtils.startActivityOrLogin(activity, CollectActivity.class);
                break;
            case R.id.layout_my_buy:
                CommonUtils.startActivityOrLogin(activity, MyBuyActivity.class);
                break;
            case R.id.layout_fxcp:
                // Opens the shared web screen with the URL from showUrl and a fixed title. The
                // online-signing entry below works the same way with contractUrl.
                Intent fxcp = new Intent(activity, BaseWebActivity.class);
                fxcp.putExtra("web_url", signOrderUrl);
                fxcp.putExtra("web_title", "风险评估");
                startActivity(fxcp);
                break;
            case R.id.layout_zxqy:
                Intent zxqy = new Intent(activity, BaseWebActivity.class);
                zxqy.putExtra("web_url", contractUrl);
                zxqy.putExtra("web_title", "在线签约");
                startActivity(zxqy);
                break;
        }
    }

    /**
     * Refreshing here, rather than only once, keeps the login block, the user info and the red dot
     * current after returning from any screen this fragment opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
        refreshNewsDot();
    }
}
