/*
 * Shows the signing result page in a WebView. The base address comes from the scdjc.api.url system
 * property, falling back to a built-in default when it is unset. The order is identified by
 * ModuleManager's current label.
 */
package com.rendatro.scdjc_java.module.flow;

import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;
import com.rendatro.scdjc_java.base.manager.ModuleManager;
import com.rendatro.scdjc_java.view.CustomWebView;

/**
 * 签约结果
 */
public class FlowResultActivity extends BaseActivity {

    @BindView(R.id.webView)
    CustomWebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_result;
    }

    @Override
    protected void initViews() {
        mWebView.getSettings().setJavaScriptEnabled(true);//开启JavaScript支持
        // Without a WebViewClient, links would hand off to an external browser instead of staying
        // in this view.
        mWebView.setWebViewClient(new WebViewClient());
        // The page after the eight steps, for the order label set in PhoneValidateFragment.showFlow.
        mWebView.loadUrl(System.getProperty("scdjc.api.url", "https://api.contract.example:22899/app1/") + "sign/i/getH5?step=9&orderId=" + ModuleManager.getInstance().label);
    }
}
