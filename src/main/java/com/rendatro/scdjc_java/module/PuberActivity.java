/*
 * Shows one adviser's profile page. The adviser id and name come in through the launching intent,
 * three tabs built for that id are set in a pager, and a network call fills the header. Header
 * taps open ordering, a question screen, a private chat or the full-size photo, and those that
 * need an account send a logged-out user to the login screen instead. A successful order comes
 * back through onActivityResult, which relies on the feed fragment sitting at index 0 of the
 * fragment list.
 */
package com.rendatro.scdjc_java.module;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FragmentTabAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.module.feed.FeedFragment;
import com.rendatro.scdjc_java.module.home.OrderActivity;
import com.rendatro.scdjc_java.module.home.QuestionActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.news.BlogFragment;
import com.rendatro.scdjc_java.module.strategy.StrategyFragment;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ImageLoader;
import com.rendatro.scdjc_java.util.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PuberActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager vpPuber;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tlPuber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_puber)
    ImageView ivPuber;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_practice_number)
    TextView tvPractice;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_info_number)
    TextView tvInfoNum;
    @BindView(R.id.tv_subscribe_number)
    TextView tvSubscribeNum;
    @BindView(R.id.tv_answer_number)
    TextView tvAnswerNum;
    /**
     * Titles pair with fragments by index, so the first title labels the feed fragment added first
     * in initViews; the two lists must keep the same length and order.
     */
    private List<String> tabTitles = Arrays.asList("直播", "投资策略", "博客");
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set from the "puber_id" extra and passed to every tab, the profile request and each screen
     * opened from the header.
     */
    private String puberId;
    /**
     * Starts as the intent's value and is replaced by the server's name once the profile loads, so
     * screens opened after that receive the loaded name.
     */
    private String puberName;
    /**
     * Only set once the profile arrives; until then a photo tap passes no URL.
     */
    private String photoUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_puber;
    }

    @Override
    protected void initExtras() {
        // getStringExtra gives null for an extra the launcher did not set.
        puberId = getIntent().getStringExtra("puber_id");
        puberName = getIntent().getStringExtra("puber_name");
    }

    @Override
    protected void initViews() {
        // The intent's name shows until showPuberInfo replaces it with the server's.
        tvTitle.setText(puberName);
        // The argument order differs between tabs: the feed takes the id first, the strategy tab
        // takes its tag first.
        fragments.add(FeedFragment.newInstance(puberId, "feed_puber"));
        fragments.add(StrategyFragment.newInstance("strategy_puber", puberId));
        fragments.add(BlogFragment.newInstance(puberId));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(tabTitles, fragments, getSupportFragmentManager());
        vpPuber.setAdapter(fragmentTabAdapter);
        // Once the strip is bound to the pager, selecting a tab and swiping the pager stay in
        // step.
        tlPuber.setViewPager(vpPuber);
        //设置透明状态栏
        StatusBarUtils.setTranslucentStatusBar(this);
        StatusBarUtils.applyStatusBarPadding(this, toolbar);
    }

    @Override
    protected void loadData() {
        // A successful result goes to showPuberInfo and any failure to showError, so on failure
        // the header keeps the intent's name and its unfilled fields.
        RetrofitManager.netService()
                .getAdviserInfo(puberId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    showPuberInfo(data);
                }, e -> showError(e));
    }

    private void showError(Throwable e) {
        // The empty-string prefix turns a null message into the text "null" before it is logged.
        Log.e("showError: ", "" + e.getMessage());
    }

    private void showPuberInfo(PuberData data) {
        tvTitle.setText(data.tUser.uName);
        // Stored so the chat, order and question screens opened afterwards use the loaded name.
        puberName = data.tUser.uName;
        // The full URL is kept for the photo-viewer tap as well as for the round header image.
        photoUrl = CommonUtils.toFullUrl(data.tUser.headImg);
        ImageLoader.loadCircleImage(this, photoUrl, ivPuber);
        tvPractice.setText(String.format("SAC执业号：" + data.aPracticeNum));
        // An empty fan count shows as 0.
        tvPopularity.setText(String.format(data.tUser.realName + " 投资顾问 人气值：" + (TextUtils.isEmpty(data.aFans) ? 0 : data.aFans)));
        tvSummary.setText(data.intro);
        tvInfoNum.setText(data.liveNums);
        // An empty order count shows "0", which keeps the label a number that onActivityResult can
        // parse and add one to.
        tvSubscribeNum.setText(TextUtils.isEmpty(data.orderNum) ? "0" : data.orderNum);
        tvAnswerNum.setText(data.answersNums);
    }

    /**
     * One handler for all header taps, dispatched on the view id; subscribe, question and message
     * first check App.loggedIn.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.layout_subscribe, R.id.layout_question, R.id.layout_message, R.id.iv_puber})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.layout_subscribe:
                if (App.loggedIn) {
                    Intent intent = new Intent(this, OrderActivity.class);
                    intent.putExtra("puber_id", puberId);
                    intent.putExtra("puber_name", puberName);
                    // Only an OK for request code 110 is handled in onActivityResult.
                    startActivityForResult(intent, 110);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.layout_question:
                if (App.loggedIn) {
                    Intent intent = new Intent(this, QuestionActivity.class);
                    intent.putExtra("puber_id", puberId);
                    intent.putExtra("puber_name", puberName);
                    // Request code 120 has no branch in onActivityResult, so the question screen's
                    // result changes nothing on this page.
                    startActivityForResult(intent, 120);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.layout_message:
                if (App.loggedIn) {
                    // Opens a private chat keyed by the adviser id, titled with the current name.
                    RongIM.getInstance().startPrivateChat(this, puberId, puberName);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_puber:
                // No login check here; the viewer gets photoUrl as it stands at the time of the
                // tap.
                Intent intent = new Intent(this, PhotoViewActivity.class);
                intent.putExtra("photo_url", photoUrl);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from the subscribe screen jumps to the first tab, refreshes the feed and adds one
        // to the shown subscriber count, e.g. "12" becomes "13". Results meant for the tabs'
        // fragments arrive here too, under other request codes.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            vpPuber.setCurrentItem(0);
            // The cast relies on index 0 holding the FeedFragment added first in initViews.
            FeedFragment feedFragment = (FeedFragment) fragments.get(0);
            feedFragment.refreshData();
            int number = Integer.parseInt(tvSubscribeNum.getText().toString()) + 1;
            tvSubscribeNum.setText("" + number);
        }
    }
}
