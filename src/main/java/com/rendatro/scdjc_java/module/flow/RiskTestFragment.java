/*
 * Runs the questionnaire step of the flow. A WebView shows the step 3 page inside layout_protocol,
 * and pressing btnSure swaps it for layout_question. loadInitialData fetches the questions, and
 * showQuestions builds one ViewPager page per question. On each page, choosing an answer records
 * its answerId on the question and moves to the next page; on the last page it enables commit
 * instead. Commit sends the whole questions list with the order id and, on success, asks
 * MainFlowActivity for the next fragment. The adapter, the page listener and the click handler all
 * index pageViews and questions by the same position.
 */
package com.rendatro.scdjc_java.module.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.ModuleFragment;
import com.rendatro.scdjc_java.base.manager.ModuleManager;
import com.rendatro.scdjc_java.bean.ReqDto;
import com.rendatro.scdjc_java.bean.RspDto;
import com.rendatro.scdjc_java.mvp.presenter.phone.EmptyPresenter;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.CommonUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.CustomWebView;
import com.rendatro.scdjc_java.view.NonSlipViewPager;
import com.google.gson.Gson;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RiskTestFragment extends ModuleFragment<EmptyPresenter> {
    @BindView(R.id.viewpager)
    NonSlipViewPager viewPager;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.webView)
    CustomWebView mWebView;
    @BindView(R.id.layout_question)
    LinearLayout layoutQuestion;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.layout_protocol)
    LinearLayout layoutProtocol;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Runs the delayed page changes requested by goToPage.
     */
    private WeakHandler questionHandler = new WeakHandler();

    /**
     * Holds one inflated item_test view per question, in question order; the adapter and the page
     * listener read it by position.
     */
    private List<View> pageViews = new ArrayList<>();
    /**
     * Replaced by the server list in showQuestions. The same Question objects collect answerIds
     * and are sent unchanged on commit.
     */
    private List<RspDto.Question> questions = new ArrayList<>();

    public static RiskTestFragment newInstance() {
        return new RiskTestFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_risk_test;
    }

    @Override
    public void initListener() {

        try {
            // The result goes into the inherited module field that onResume reads. An exception
            // here is only printed.
            module = CommonUtils.getModuleByName("获取问卷");
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupWebView();

        // Loads the same getH5 page as ProtocolFragment, with the step fixed at 3 and the
        // ModuleManager label as orderId.
        mWebView.loadUrl(System.getProperty("scdjc.api.url", "https://api.contract.example:22899/app1/") + "sign/i/getH5?step=3&orderId=" + ModuleManager.getInstance().label);
    }

    @Override
    protected void initParams() {
        // Injects this fragment through the component returned by buildComponent.
        buildComponent().inject(this);
    }

    @Override
    protected void loadInitialData() {
        // On an error the code only shows a toast, so the pager stays empty and no question can be
        // answered.
        RetrofitManager.netService().getQuestions()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(this::showQuestions, e -> ToastUtils.showToast(context, e.getMessage()));
    }

    private void setupWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);//开启JavaScript支持
        settings.setSupportZoom(true);
        // 是否可以缩放，默认true
        settings.setBuiltInZoomControls(true);
        // 是否显示缩放按钮，默认false
        settings.setUseWideViewPort(true);
        // 设置此属性，可任意比例缩放。大视图模式
        settings.setLoadWithOverviewMode(true);
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setAppCacheEnabled(false);
        // 是否使用缓存
        settings.setDomStorageEnabled(true);//DOM Storage
        mWebView.setWebViewClient(new RiskWebViewClient());
        mWebView.setWebChromeClient(new RiskWebChromeClient());
    }

    public void clearCookies() {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
    }

    private void showQuestions(List<RspDto.Question> list) {
        questions = list;
        // Only the views are created here. Their text and radio buttons are filled by
        // instantiateItem, and pageViews is appended to, not cleared.
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_test, null);
            pageViews.add(view);
        }

        QuestionPagerAdapter adapter = new QuestionPagerAdapter(context, pageViews);
        // Keeping every page offscreen stops the pager from destroying pages. Re-instantiating a
        // page would rebuild its radio buttons and lose the visible choice; for example, 5
        // questions give a limit of 5.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setPageMargin(20);
        QuestionPageChangeListener pageChangeListener = new QuestionPageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(adapter);

        // Pages start at index 0, so the counter begins at "1/N", for example "1/10" for ten
        // questions.
        tvIndex.setText("1/" + list.size());
    }

    /**
     * Binds question data onto the prebuilt views in pageViews each time a page is attached.
     */
    private class QuestionPagerAdapter extends PagerAdapter {
        private Context context;
        private List<View> views;

        public QuestionPagerAdapter(Context context, List<View> views) {
            this.context = context;
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, because instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RspDto.Question question = questions.get(position);
            View view = views.get(position);

            TextView tvQuestion = view.findViewById(R.id.tv_question);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            RadioGroup radioGroup = view.findViewById(R.id.radio_group);
            // Removes buttons left from an earlier binding of this page so the answers are not
            // added twice.
            radioGroup.removeAllViews();
            for (int i = 0; i < question.answers.size(); i++) {
                RadioButton rb = new RadioButton(context);
                rb.setButtonDrawable(R.drawable.selector_test_radio);
                rb.setPadding(12, 8, 8, 8);
                rb.setTextSize(14);
                rb.setGravity(Gravity.CENTER_VERTICAL);
                rb.setText(question.answers.get(i).content);
                rb.setTextColor(context.getResources().getColor(R.color.text_un_color));
                radioGroup.addView(rb);
            }
            // Checking an answer on page i schedules page i+1, and on the last page it enables
            // commit instead. With 3 questions, a choice on index 1 moves to index 2, and a choice
            // on index 2 enables btnCommit.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (position != views.size() - 1) {
                    goToPage(position + 1);
                } else {
                    btnCommit.setEnabled(true);
                }
                // Buttons were added in answers order, so the index of the child whose id matches
                // checkedId is also the index of the chosen answer. That answer's answerId is
                // stored on the question.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        question.answerId = question.answers.get(i).answerId;
                    }
                }
            });

            tvTitle.setText(question.typeName);
            // Questions are numbered from 1, so position 0 shows "1." before the content.
            tvQuestion.setText((position + 1) + "." + question.content);

            // The same View instance is added each time. destroyItem removes it from the
            // container, but it stays in pageViews.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public class QuestionPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {

            // Scans the new page's radio buttons for a checked one to decide whether Next may be
            // used.
            Boolean choosed = false;

            View view = pageViews.get(position);
            RadioGroup group = view.findViewById(R.id.radio_group);

            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton rb = (RadioButton) group.getChildAt(i);
                if (rb.isChecked()) {
                    choosed = true;
                    break;
                }
            }
            // Next is enabled only when this page is answered and is not the last; on the last
            // page the commit button is used instead.
            if (choosed && position != pageViews.size() - 1) {
                btnNext.setEnabled(true);
            } else {
                btnNext.setEnabled(false);
            }

            // There is no page before index 0, so Last is disabled on the first page.
            if (position == 0) {
                btnLast.setEnabled(false);
            } else {
                btnLast.setEnabled(true);
            }
            // For example, position 4 of 5 pages shows "5/5".
            tvIndex.setText((position + 1) + "/" + pageViews.size());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @OnClick({R.id.btn_commit, R.id.btn_sure, R.id.btn_last, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                ReqDto.SubmitReq req = new ReqDto.SubmitReq();
                req.orderId = ModuleManager.getInstance().label;
                // Sends the Question objects themselves, carrying the answerIds set by the radio
                // listeners.
                req.questions = questions;
                String json = new Gson().toJson(req);
                {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            json);
                    // On success the flow moves on; on failure the code only toasts and keeps the
                    // user on the questionnaire.
                    RetrofitManager.netService().submitAnswers(body)
                            .compose(ResponseTransformer.handleResult())
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribe(s -> {
                                ((MainFlowActivity) getActivity()).goToNextFragment(this);
                            }, e -> ToastUtils.showToast(context, e.getMessage()));
                }
                break;
            case R.id.btn_sure:
                // Hides the WebView page and shows the questionnaire in its place.
                layoutProtocol.setVisibility(View.GONE);
                layoutQuestion.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_last:
                // Last and Next move one page through the same delayed path the radio listener
                // uses. ViewPager clamps an item outside 0 to N-1 to the nearest valid page.
                goToPage(viewPager.getCurrentItem() - 1);
                break;
            case R.id.btn_next:
                goToPage(viewPager.getCurrentItem() + 1);
                break;
        }
    }

    public void goToPage(int item) {
        // The page switches 100 ms later on the handler, not inside the click or check callback.
        questionHandler.postDelayed(() -> viewPager.setCurrentItem(item), 100);
    }

    public class RiskWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // clearCache(true) also removes disk cache files, for every WebView in the app.
            webView.clearCache(true);
        }
    }

    class RiskWebChromeClient extends WebChromeClient {

        public RiskWebChromeClient() {
            super();
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // Passes each progress value to the CustomWebView before the default handling.
            mWebView.setProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isSubmitted is 1, the questionnaire is skipped on every resume; any other value
        // shows the step 3 header with index 2.
        if (module.isSubmitted == 1) {
            ((MainFlowActivity) getActivity()).goToNextFragment(this);
        } else {
            ((MainFlowActivity) getActivity()).updateStep("第3步：答题", 2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the app's WebView cookies when the view is destroyed.
        clearCookies();
    }
}
