/*
 * Shows a web page inside the app. The extras read in initExtras are then used by initViews to set
 * the toolbar title and load the page.
 */
package com.rendatro.scdjc_java.module;

import android.support.v7.widget.Toolbar;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.view.CustomWebView;

/**
 * 网页界面：标题取 web_title，在 CustomWebView 中加载 web_url，返回键关闭
 */
public class BaseWebActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    @BindView(R.id.webView)
    CustomWebView mWebView;

    private String webUrl;
    private String webTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    /**
     * Either extra is null when the starting Intent did not supply it.
     */
    @Override
    protected void initExtras() {
        webUrl = getIntent().getStringExtra("web_url");
        webTitle = getIntent().getStringExtra("web_title");
    }

    @Override
    protected void initViews() {
        // Relies on initExtras having run first. Otherwise webTitle and webUrl are still null
        // here.
        tvTitle.setText(webTitle);
        // Pages loaded here need JavaScript.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页面内打开，不跳转到浏览器
        mWebView.setWebViewClient(new WebViewClient());
        // Loading starts only after the client is set, so the first page and every link after it
        // stay inside the WebView.
        mWebView.loadUrl(webUrl);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
