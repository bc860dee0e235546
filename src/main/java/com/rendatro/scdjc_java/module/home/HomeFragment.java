/*
 * Runs the home screen, which loads app-version and content data through the presenter and fills a
 * banner, feed, blog and strategy lists and two paged carousels from the presenter's show*
 * callbacks. The publisher carousel shows four items per page, with one dot per page. The
 * real-time carousel shows two per page and advances itself every 3 seconds through messages on a
 * WeakHandler. Buying a strategy goes item click, then loadUserInfo, then showLogin and the
 * confirm dialog, then buyStrategy, then the pay result screen, then onActivityResult;
 * clickedStrategyPosition, selectedCost and openDetailOnResult carry the state between these
 * steps. An app update goes showVersion, then download progress messages on the handler, then the
 * install permission check, then installApk.
 */
package com.rendatro.scdjc_java.module.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.BlogAdapter;
import com.rendatro.scdjc_java.adapter.FeedAdapter;
import com.rendatro.scdjc_java.adapter.PuberPagerAdapter;
import com.rendatro.scdjc_java.adapter.RealTimePagerAdapter;
import com.rendatro.scdjc_java.adapter.StrategyHorAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.app.StoragePaths;
import com.rendatro.scdjc_java.base.BaseMvpFragment;
import com.rendatro.scdjc_java.bean.BannerData;
import com.rendatro.scdjc_java.bean.BlogData;
import com.rendatro.scdjc_java.bean.FeedData;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.bean.VersionData;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.SearchActivity;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.message.MyNewsActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyDetailActivity;
import com.rendatro.scdjc_java.home.MainContract;
import com.rendatro.scdjc_java.presenter.MainPresenter;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.SpUtils;
import com.rendatro.scdjc_java.util.StatusBarUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.AppUpdateInfoDialog;
import com.rendatro.scdjc_java.view.AppUpdateProgressDialog;
import com.rendatro.scdjc_java.view.BuySureDialog;
import com.rendatro.scdjc_java.view.GlideImageLoader;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.rendatro.scdjc_java.view.TranslucentScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.WeakHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {

    /**
     * Message codes handled by the handler below. startRealDelayed is the auto-advance tick of the
     * real-time pager, and the other two carry download progress and failure. They must stay
     * distinct.
     */
    private static final int startRealDelayed = 2;
    private static final int handleProgress = 55;
    private static final int downloadFailed = 56;

    /**
     * The banner keeps this same list instance: showBanners clears and refills it rather than
     * replacing it.
     */
    private List<String> bannerImages = new ArrayList<>();
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.recycler_feed)
    RecyclerView recyclerFeed;
    @BindView(R.id.recycler_blog)
    RecyclerView recyclerBlog;
    @BindView(R.id.recycler_strategy)
    RecyclerView recyclerStrategy;
    @BindView(R.id.vp_puber)
    MyViewPager vpPuber;
    @BindView(R.id.vp_real)
    MyViewPager vpReal;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollView)
    TranslucentScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    private BlogAdapter blogAdapter;
    private FeedAdapter feedAdapter;
    private StrategyHorAdapter strategyAdapter;
    private RealTimePagerAdapter realAdapter;
    private PuberPagerAdapter puberAdapter;

    /**
     * The feed, blog and strategy lists start as empty immutable lists. showFeeds and
     * showStrategies replace them with the received lists, so click handlers index the same data
     * the adapters show.
     */
    private List<FeedData> feedList = Collections.emptyList();
    private List<BlogData> blogList = Collections.emptyList();
    /**
     * These two lists stay the same instances for the life of the fragment because the pager
     * adapters wrap them. Updates use clear and addAll and then notifyDataSetChanged.
     */
    private List<PuberData> puberList = new ArrayList<>();
    private List<RealData> realList = new ArrayList<>();
    private List<StrategyData> strategyList = Collections.emptyList();
    /**
     * Stays null until showBanners runs. The banner click listener indexes it by position.
     */
    private List<BannerData> bannerList;
    private AppUpdateProgressDialog progressDialog = null;
    @BindView(R.id.v_news)
    View vNews;
    /**
     * True when a strategy detail was opened by a plain item click, so a successful result only
     * marks the item sold. False on the purchase path, so onActivityResult also opens the detail
     * afterwards.
     */
    private Boolean openDetailOnResult = false;
    private Boolean initialized = false;
    /**
     * Cost string of the strategy being bought. The confirm dialog and the pay result intent both
     * read it.
     */
    private String selectedCost;
    /**
     * Index into strategyList of the last clicked strategy. Every click sets it; the buy commit
     * and onActivityResult read it.
     */
    private int clickedStrategyPosition;
    /**
     * Index of the currently enabled dot in mHomePoint. It is reset to 0 whenever the dots are
     * rebuilt.
     */
    private int puberPageIndex;
    private int puberPageCount;
    private int realPageCount;
    /**
     * Current position of the real-time pager. It starts at a large value so the user can swipe
     * backwards as well as forwards.
     */
    private int realStartPosition;
    private BuySureDialog buySureDialog;
    private File downloadFile;
    private MainTabActivity mainActivity;
    /**
     * Presenter callbacks post Message objects here instead of touching dialogs directly. The
     * callback then runs on the handler's thread and updates the progress dialog and the
     * auto-scroll there.
     */
    private WeakHandler handler = new WeakHandler( new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case startRealDelayed:
                    // Moves forward only when there is more than one page. With a single page the
                    // tick keeps rescheduling but never moves.
                    if (realPageCount > 1) {
                        vpReal.setCurrentItem(vpReal.getCurrentItem() + 1);
                    }
                    // Removing any pending tick before posting a new one keeps at most one tick
                    // queued. This also collapses the extra tick that realPageListener posts when
                    // the pager goes idle.
                    handler.removeMessages(startRealDelayed);//如果在等待消息，则移除，重新布置
                    handler.sendEmptyMessageDelayed(startRealDelayed, 3000);
                    break;
                case handleProgress: {
                    // obj is a boxed Integer from showDownloadProgress or onDownloadFinished. A
                    // value of exactly 100 ends the download: the dialog closes and installation
                    // starts.
                    int progress = (int) msg.obj;
                    progressDialog.setProgress(progress);
                    if (100 == progress) {
                        progressDialog.dismiss();
                        //下载完成弹窗提示安装
                        checkInstallPermission();
                    }
                    break;
                }
                case downloadFailed:
                    progressDialog.dismiss();
                    ToastUtils.showToast(context, "下载失败！");
                    break;
            }
            return false;
        }
    });

    /**
     * Moves the enabled dot from the old page to the new one. The child-count check makes sure the
     * dots were built for the current page count, e.g. 9 publishers give 3 pages and 3 dots.
     */
    ViewPager.OnPageChangeListener puberPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (puberPageCount > 1) {
                // If the counts differ, getChildAt could return null or the wrong dot, so the
                // update is skipped.
                if (mHomePoint.getChildCount() == puberPageCount) {
                    mHomePoint.getChildAt(puberPageIndex).setEnabled(false);
                    mHomePoint.getChildAt(position).setEnabled(true);
                    puberPageIndex = position;
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    ViewPager.OnPageChangeListener realPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Records the new position only when there are pages to cycle through.
            if (realPageCount > 1) {
                realStartPosition = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Cancels the pending tick while the user drags, so the timer does not change page
            // mid-gesture. Reaching idle, after either a drag or an automatic advance, schedules
            // the next tick 3 seconds out.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                handler.removeMessages(startRealDelayed);
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                handler.sendEmptyMessageDelayed(startRealDelayed, 3000);
            }
        }
    };
    @BindView(R.id.pointLayout)
    LinearLayout mHomePoint;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initParams() {
        // Fills the injected fields, including presenter, which tryLoadData and every click
        // handler use.
        buildComponent().inject(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The toolbar fades in as the page scrolls through the range dp235 minus dp48. With
        // density 1 the range is 187 px: scrollY 0 gives tmp 1 and alpha 0 (transparent), scrollY
        // 94 gives alpha about 0.5, and scrollY 187 or more clamps tmp at 0 and gives alpha 1
        // (opaque).
        float dp235 = getResources().getDimension(R.dimen.dp_235);
        float dp48 = getResources().getDimension(R.dimen.dp_48);
        mainActivity = (MainTabActivity) getActivity();
        // The label text doubles as the login state: onViewClicked compares it to "登录" to choose
        // the target screen.
        tvLogin.setText(App.loggedIn ? "消息" : "登录");
        scrollView.setOnScrollChangedListener((scrollView, x, y, oldx, oldy) -> {
            int scrollY = scrollView.getScrollY();
            float tmp = (dp235 - dp48 - scrollY) / (dp235 - dp48);
            float alpha = 1 - Math.max(tmp, 0.0f);
            toolbar.setBackgroundColor(CommonUtils.adjustColorAlpha(context.getResources().getColor(R.color.colorPrimary), alpha));
        });

        // Makes the status bar translucent first, then pads the toolbar so its content does not
        // sit under the status bar.
        StatusBarUtils.setTranslucentStatusBar(activity);
        StatusBarUtils.applyStatusBarPadding(context, toolbar);

        // The adapters must exist before the presenter delivers data, because the show* callbacks
        // call setNewData on them.
        initBanner();
        initRealList();
        initPuberList();
        initStrategyList();
        initBlogList();
        initFeedList();
        initRefreshLayout();
    }

    @Override
    protected void tryLoadData() {
        presenter.loadVersion();
        presenter.loadData();
    }

    private void initFeedList() {
        // Vertical scrolling is turned off so the list lays out every row and the outer scroll
        // view does all the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        ((SimpleItemAnimator) recyclerFeed.getItemAnimator()).setSupportsChangeAnimations(false);
        feedAdapter = new FeedAdapter(feedList);
        recyclerFeed.setLayoutManager(layoutManager);
        recyclerFeed.setAdapter(feedAdapter);

        feedAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, FeedDetailActivity.class);
            intent.putExtra("feed_id", feedList.get(position).id);
            startActivity(intent);
        });

        feedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_puber: {
                    Intent intent = new Intent(context, PuberActivity.class)
                            .putExtra("puber_id", feedList.get(position).authorId)
                            .putExtra("puber_name", feedList.get(position).authorName);
                    startActivity(intent);
                    break;
                }
                case R.id.iv_content:
                    startActivity(new Intent(context, PhotoViewActivity.class).putExtra("photo_url", feedList.get(position).files));
                    break;
                case R.id.layout_thumb:
                    // Likes update the row before the server call. Example: isLike 1 with likeNum
                    // 5 becomes isLike 0 and likeNum 4, and sendThumb gets flag 1. A not-liked row
                    // gets flag 0 and the count goes up.
                    if (App.loggedIn) {
                        FeedData data = feedList.get(position);
                        int isLike = data.isLike;
                        if (isLike == 1) {
                            data.isLike = 0;
                            data.likeNum--;
                            presenter.sendThumb(data.id, data.acronym, 1);
                        } else {
                            data.isLike = 1;
                            data.likeNum++;
                            presenter.sendThumb(data.id, data.acronym, 0);
                        }
                        feedAdapter.notifyItemChanged(position);
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
            }
        });
    }

    private void initBlogList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        blogAdapter = new BlogAdapter(blogList);
        recyclerBlog.setLayoutManager(layoutManager);
        recyclerBlog.setAdapter(blogAdapter);
    }

    private void initStrategyList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        strategyAdapter = new StrategyHorAdapter(strategyList);
        recyclerStrategy.setLayoutManager(layoutManager);
        recyclerStrategy.setAdapter(strategyAdapter);

        strategyAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickedStrategyPosition = position;
            // A plain click opens the detail with request code 1. onActivityResult then only marks
            // the item sold and does not open the detail a second time.
            openDetailOnResult = true;
            Intent intent = new Intent(context, StrategyDetailActivity.class);
            intent.putExtra("strategy_id", strategyList.get(position).id);
            startActivityForResult(intent, 1);


        });

        strategyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickedStrategyPosition = position;
            //跳转到购买详情页需要刷新过来时的状态
            if (strategyList.get(position).isSell == 1){
                Intent intent = new Intent(context, StrategyDetailActivity.class);
                intent.putExtra("strategy_id", strategyList.get(clickedStrategyPosition).id);
                startActivityForResult(intent, 1);
            } else{
                if (App.loggedIn) {
                    openDetailOnResult = false;
                    selectedCost = strategyList.get(position).costMoney;
                    presenter.loadUserInfo();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }

        });
    }

    private void initPuberList() {
    }

    private void initRealList() {
    }

    private void initBanner() {
        // Banner settings; the image list is the shared bannerImages instance, and auto-play
        // switches pages every 3000 ms.
        banner.setBannerStyle(1)
                .setImageLoader(new GlideImageLoader())
                .setImages(bannerImages)
                .setBannerAnimation(Transformer.Accordion)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setIndicatorGravity(6);

        this.banner.setOnBannerListener(position -> {
            // Only banners with a non-empty adPath open a web page. Banners without one ignore the
            // click.
            if (!TextUtils.isEmpty(bannerList.get(position).adPath)){
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("web_url", bannerList.get(position).adPath);
                intent.putExtra("web_title", "");
                startActivity(intent);
            }

        });
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled, and showResult finishes the refresh with the outcome.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.refresh();
        });
    }

    private void downloadApk(String url) {
        progressDialog = new AppUpdateProgressDialog(context);
        progressDialog.show();
        // The Back key is consumed while the download runs, so the dialog stays open. Checking
        // repeatCount 0 shows the toast once per press rather than for every key repeat.
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
                ToastUtils.showToast(context, "正在下载请稍后");
                return true;
            }else {
                return false;
            }
        });
        startDownload(url);
    }

    private void startDownload(String fileUrl) {
        // The file name is the last path segment, e.g. "a/b/c.apk" gives "c.apk". downloadFile is
        // set before the download starts because installApk reads it once the download completes.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        downloadFile = new File(StoragePaths.appStorageDir+"/downlaod/" + fileName);

        presenter.downloadFile(fileUrl, fileName);
    }


    /**
     * ---------------------接口返回----------------------
     */

    @Override
    public void showFeeds(List<FeedData> newData) {
        // The field and the adapter get the same list, so positions in click handlers match the
        // displayed rows.
        feedAdapter.setNewData(feedList = newData);
    }

    @Override
    public void showResult(Boolean result) {
        smartRefreshLayout.finishRefresh(result);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(context, message);
    }

    @Override
    public void showVersion(VersionData versionData) {
        int localVersion = AppUtils.getVersionCode(App.getInstance());
        // parseInt throws NumberFormatException if versionsNum is not a plain integer. The dialog
        // appears only when the server version is strictly greater than the local one.
        int newVersion = Integer.parseInt(versionData.versionsNum);
        if (localVersion < newVersion) {
            AppUpdateInfoDialog aboutUpdateDialog;
            // A forceUpdate value of 1 passes true to the dialog; any other value passes false.
            if (versionData.forceUpdate == 1) {
                //强制更新
                aboutUpdateDialog = new AppUpdateInfoDialog(activity, getString(R.string.text_update_title), versionData.infor, true);
            } else {
                aboutUpdateDialog = new AppUpdateInfoDialog(activity, getString(R.string.text_update_title), versionData.infor, false);
            }

            aboutUpdateDialog.show();
            AppUpdateInfoDialog finalAboutUpdateDialog = aboutUpdateDialog;
            aboutUpdateDialog.setCancelClick(v -> finalAboutUpdateDialog.dismiss());
            // OK starts the download, which opens the progress dialog.
            aboutUpdateDialog.setOkClick(v -> downloadApk(versionData.url));
        }
    }

    @Override
    public void showLogin(LoginData loginData) {
        // The user-info reply is used here only for the balance check before buying.
        showBuyConfirm(loginData);
    }

    @Override
    public void onStrategyBought() {
        // On success the pay result screen opens, and only then is the confirm dialog closed. On
        // failure (showTip) the dialog stays open.
        startPayResult(true, "");
        buySureDialog.dismiss();
    }

    @Override
    public void showTip(String tip) {
        startPayResult(false, tip);
    }

    @Override
    public void onDownloadFinished() {
        // Completion is sent as progress 100 so the same handler branch closes the dialog and
        // starts installation.
        Message message = new Message();
        message.what = handleProgress;
        message.obj = 100;
        handler.sendMessage(message);
    }

    @Override
    public void showDownloadProgress(int percent) {
        Message message = new Message();
        message.what = handleProgress;
        message.obj = percent;
        handler.sendMessage(message);
    }

    @Override
    public void showLoadError(String s) {
        // The error text is not shown; the handler shows a fixed failure toast.
        Message message = new Message();
        message.what = downloadFailed;
        handler.sendMessage(message);
    }

    @Override
    public void showBlogs(List<BlogData> list) {
        // Blogs go straight to the adapter; the blogList field keeps its original empty list.
        blogAdapter.setNewData(list);
    }

    @Override
    public void showStrategies(List<StrategyData> newData) {
        // Replacing strategyList keeps clicks and onActivityResult indexing the list the adapter
        // shows.
        strategyAdapter.setNewData(strategyList = newData);
    }


    /**
     * Also uses request code 1, so when the result screen returns RESULT_OK the strategy is marked
     * sold and the detail opens.
     */
    private void startPayResult(Boolean resultType, String str) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("result", resultType);
        intent.putExtra("result_type", "result_strategy");
        intent.putExtra("money", selectedCost);
        intent.putExtra("result_error", str);
        startActivityForResult(intent, 1);
    }

    private void showBuyConfirm(LoginData data) {
        String currentMoney = data.uMoney;
        buySureDialog = new BuySureDialog(activity);
        buySureDialog.show();
        // Balance and cost are compared as doubles, e.g. balance "50" and cost "80" take the
        // insufficient-balance branch. A non-numeric string throws NumberFormatException and null
        // throws NullPointerException.
        if (Double.valueOf(currentMoney) < Double.valueOf(selectedCost)) {
            //余额不足
            buySureDialog.setTitle("余额不足");
            buySureDialog.setNeedMoney("余额不足" + selectedCost + "积分");
            buySureDialog.setCurrentMoney("当前余额 " + currentMoney + "积分");
            buySureDialog.setContent("请充值完成后再来此页面购买");
            buySureDialog.setCommitText("前往充值");
            buySureDialog.setCommitClick(v -> {
                buySureDialog.dismiss();
                CommonUtils.startActivityOrLogin(activity, RechargeActivity.class);
            });
        } else {
            buySureDialog.setTitle("确认购买");
            buySureDialog.setNeedMoney(selectedCost + "积分");
            buySureDialog.setCurrentMoney("当前余额 " + currentMoney + "积分");
            buySureDialog.setContent("购买投资策略");
            buySureDialog.setCommitText("确认购买");
            // The strategy to buy is read when the button is pressed, using
            // clickedStrategyPosition at that moment.
            buySureDialog.setCommitClick(v -> presenter.buyStrategy(strategyList.get(clickedStrategyPosition).id));
        }
    }

    @Override
    public void showBanners(List<BannerData> list) {
        // bannerList keeps the full records for the click handler, while bannerImages is refilled
        // in place with their image paths.
        this.bannerList = list;
        bannerImages.clear();
        for (BannerData data : list){
            bannerImages.add(data.imgPath);
        }
        banner.setImages(bannerImages).start();
    }

    @Override
    public void showPublishers(List<PuberData> list) {
        puberList.clear();
        puberList.addAll(list);
        //计算ViewPager有多少页
        int pageSize = 4;
        // Ceiling division: 9 publishers give 9/4 = 2 plus 1 for the remainder, so 3 pages; 8 give
        // 2 pages; an empty list gives 0 pages and no dots.
        puberPageCount = (list.size() / pageSize);
        //判断是否有余数，如果有余数，页码加一
        puberPageCount = (list.size() % pageSize != 0) ? puberPageCount + 1 : puberPageCount;
        if (initialized && puberAdapter != null) {
            puberAdapter.notifyDataSetChanged();
        } else {
            puberAdapter = new PuberPagerAdapter(puberList);
            vpPuber.setAdapter(puberAdapter);
        }
        vpPuber.addOnPageChangeListener(puberPageListener);
        //滑到第一页（初始化）
        vpPuber.setCurrentItem(0);
        //设置初始索引值
        puberPageIndex = 0;
        //初始化点
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParams.setMargins(0, 0, 10, 10);
        //先将之前布局移除
        mHomePoint.removeAllViews();
        //绘制点
        for (int i = 0; i < puberPageCount; i++) {
            ImageView point = new ImageView(getActivity());
            point.setBackgroundResource(R.drawable.selector_point);
            point.setEnabled(i == 0 ? true : false);   //设置默认
            point.setLayoutParams(layoutParams);
            // 添加到布局中
            mHomePoint.addView(point);
        }
    }

    @Override
    public void showRealData(List<RealData> list) {
        realList.clear();
        realList.addAll(list);
        //计算ViewPager有多少页
        int pageSize = 2;
        // Same ceiling division with two items per page, e.g. 5 items give 3 pages.
        realPageCount = (list.size() / pageSize);
        //判断是否有余数，如果有余数，页码加一
        realPageCount = (list.size() % pageSize != 0) ? realPageCount + 1 : realPageCount;
        if (initialized && realAdapter != null) {
            realAdapter.notifyDataSetChanged();
        } else {
            realAdapter = new RealTimePagerAdapter(realList);
            vpReal.setAdapter(realAdapter);
        }
        // 5000 - 5000 % n is the largest multiple of n not above 5000, e.g. 3 pages gives 4998.
        // The start position is therefore 0 modulo the page count and far from either end.
        if (realPageCount > 0) {
            if (realPageCount == 2) {
                realStartPosition = 5000 - 5000 % realPageCount;
            } else {
                realStartPosition = 5000 - 5000 % realPageCount;
            }
            vpReal.setCurrentItem(realStartPosition);
        }
        vpReal.addOnPageChangeListener(realPageListener);
        // Starts the auto-advance tick, and the tick handler removes duplicates before
        // rescheduling.
        handler.sendEmptyMessageDelayed(startRealDelayed, 3000);
    }

    @OnClick({R.id.tv_blog_more, R.id.tv_feed_more, R.id.tv_real_more, R.id.tv_strategy_more, R.id.tv_login, R.id.layout_hint_search, R.id.tv_puber_more, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The target depends on the label set in initListener: "登录" opens login, and
                // anything else opens messages.
                if (tvLogin.getText().equals("登录")){
                    startActivity(new Intent(context, LoginActivity.class));
                }else {
                    startActivity(new Intent(context, MyNewsActivity.class));
                }
                break;
            case R.id.tv_recharge:
                CommonUtils.startActivityOrLogin(activity,RechargeActivity.class);
                break;
            case R.id.layout_hint_search:
                //跳转到搜索页面
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.tv_blog_more:
                // The page field on the host activity is set before selectTab so the selected tab
                // can read it when it shows.
                mainActivity.newsPageIndex = 1;
                mainActivity.selectTab(2);
                break;
            case R.id.tv_feed_more:
                mainActivity.feedPageIndex = 0;
                mainActivity.selectTab(1);
                break;
            case R.id.tv_puber_more:
                //跳转到搜索页
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.tv_real_more:
                mainActivity.feedPageIndex = 3;
                mainActivity.selectTab(1);
                break;
            case R.id.tv_strategy_more:
                //跳转到投资策略页面
                startActivity(new Intent(context, StrategyActivity.class));
                break;
        }
    }

    public void refreshNewsDot(){
        // The dot shows only when the user is logged in and at least one of the three stored
        // unread counters is above 0. The null checks cover calls made while the views are not
        // bound.
        if (App.loggedIn && (SpUtils.getDefaultInstance().getInt("unread_news") > 0 || SpUtils.getDefaultInstance().getInt("system_news") > 0 || SpUtils.getDefaultInstance().getInt("comment_news") > 0)) {
            if (vNews != null) {
                vNews.setVisibility(View.VISIBLE);
            }
        } else {
            if (vNews != null) {
                vNews.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Android 8.0 及以上需先获得安装未知来源应用的权限，否则先跳转到设置页面
     */
    private void checkInstallPermission() {
        // Below API 26 there is no per-app install permission, so installation starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            installApk();
            return;
        }

        // canRequestPackageInstalls exists from API 26, which the early return above guarantees.
        boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
        if (!canInstall) {
            ToastUtils.showToast(context, "请开启未知来源应用安装权限");
            // After the user visits settings, onActivityResult retries the install under request
            // code 10086.
            openInstallSettings();
        } else {
            installApk();
        }
    }

    private void installApk() {
        AppUtils.installApk(context, downloadFile);
    }

    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    private void openInstallSettings() {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The request code 10086 must match the check in onActivityResult.
        startActivityForResult(intent, 10086);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner auto-play runs only between onStart and onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any pending tick when the fragment resumes. The auto-advance tick is scheduled
        // again when showRealData runs, and loadData is called on every resume.
        handler.removeMessages(startRealDelayed);
        presenter.loadData();
        //判断是否有未读消息
        refreshNewsDot();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the real-time tick so no messages run after the fragment is destroyed.
        handler.removeMessages(startRealDelayed);//停止滚动
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK. Request code 1 covers both the strategy detail and the pay
        // result, and either one marks the clicked strategy as sold.
        if (resultCode == -1 && requestCode == 1) {
            strategyList.get(clickedStrategyPosition).isSell = 1;
            strategyAdapter.notifyItemChanged(clickedStrategyPosition);

            // Only the purchase path (openDetailOnResult false) opens the detail here, because a
            // plain click has already shown it.
            if (!openDetailOnResult){
                Intent intent = new Intent(context, StrategyDetailActivity.class);
                intent.putExtra("strategy_id", strategyList.get(clickedStrategyPosition).id);
                startActivity(intent);
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == 10086){
            installApk();
        }
    }
}
