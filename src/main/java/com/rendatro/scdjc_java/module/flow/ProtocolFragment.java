/*
 * Shows one agreement page of a multi-step flow in a WebView, then either advances the flow or
 * collects a signature. newInstance stores the step in the arguments and initParams reads it back.
 * initListener configures the WebView and builds the page URL from the step and the shared
 * ModuleManager label, and loadInitialData loads that URL. For step 8 the button opens a
 * SignatureDialog: the drawn bitmap is PNG-encoded, Base64-encoded and posted as JSON with the
 * order id, and success opens FlowResultActivity and closes the host activity. onResume sets the
 * step header, and onDestroyView clears WebView cookies.
 */
package com.rendatro.scdjc_java.module.flow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.ModuleFragment;
import com.rendatro.scdjc_java.base.manager.ModuleManager;
import com.rendatro.scdjc_java.bean.ReqDto;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.CustomWebView;
import com.rendatro.scdjc_java.view.SignatureDialog;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProtocolFragment extends ModuleFragment {
    @BindView(R.id.webView)
    CustomWebView mWebView;

    /**
     * Kept in the arguments by newInstance, so a recreated fragment keeps it. Value 8 turns the
     * button into a sign button, and values 4 to 8 pick the header shown in onResume.
     */
    private int step;

    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Held in a field so the upload's success callback can dismiss the same dialog that produced
     * the signature.
     */
    private SignatureDialog signatureDialog;

    /**
     * Stays null until initListener builds it; loadInitialData depends on that order.
     */
    private String url;

    public static ProtocolFragment newInstance(int step) {
        ProtocolFragment passFragment = new ProtocolFragment();
        Bundle args = new Bundle();
        args.putInt("step", step);
        passFragment.setArguments(args);
        return passFragment;
    }

    @Override
    protected void initParams() {
        // A fragment built without newInstance has no arguments, and getArguments() then returns
        // null here.
        step = getArguments().getInt("step");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_protocol;
    }

    @Override
    public void initListener() {
        setupWebView();
        if (step == 8) {
            btnSure.setText("签署");
        }
        // The base comes from the scdjc.api.url system property or a built-in default. For
        // example, step 5 with label "A12" gives base + "sign/i/getH5?step=5&orderId=A12".
        url = System.getProperty("scdjc.api.url", "https://api.contract.example:22899/app1/") + "sign/i/getH5?step=" + step + "&orderId=" + ModuleManager.getInstance().label;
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
        settings.setDomStorageEnabled(true);
        // DOM Storage
        mWebView.setWebViewClient(new ProtocolWebViewClient());
        // The chrome client forwards load progress to the CustomWebView, and the view client
        // clears the cache after each page finishes.
        mWebView.setWebChromeClient(new ProtocolWebChromeClient());
    }

    @Override
    protected void loadInitialData() {
        // Nothing is loaded while url is still null.
        if (url != null)
            mWebView.loadUrl(url);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // Step 8 collects and uploads a signature; every other step only asks MainFlowActivity to
        // move to the next fragment.
        if (step == 8) {
            signatureDialog = new SignatureDialog(context);
            signatureDialog.show();

            // Receives the bitmap drawn in the dialog and turns it into the sign field of the
            // submit request.
            signatureDialog.setOnItemClick(bitmap -> {
                byte[] imgByte = compressBitmap(bitmap);
                // Base64.DEFAULT breaks the output into 76-character lines, so the sign string
                // contains newline characters.
                String sign = new String(android.util.Base64.encode(imgByte, Base64.DEFAULT));

                ReqDto.SubmitReq req = new ReqDto.SubmitReq();
                req.orderId = ModuleManager.getInstance().label;
                req.sign = sign;
                String json = new Gson().toJson(req);
                {
                    showLoadingWithMessage("上传中...");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            json);
                    // Both compose steps come from this project's net helpers and are applied
                    // before subscribe; each callback first hides the loading indicator shown
                    // above.
                    RetrofitManager.netService().createPdf(body)
                            .compose(ResponseTransformer.handleResult())
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribe(result -> {
                                hideLoading();
                                signatureDialog.dismiss();
                                //签署完成 跳转结果页
                                Intent intent = new Intent(context, FlowResultActivity.class);
                                startActivity(intent);
                                // Finishing the host activity means Back from the result screen
                                // does not return into this flow.
                                activity.finish();
                            }, e -> {
                                hideLoading();
                                ToastUtils.showToast(context, e.getMessage());
                            });
                }
            });
        } else {
            ((MainFlowActivity) getActivity()).goToNextFragment(this);
        }
    }

    private byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//初始化输出
        // PNG is lossless, so the quality value 100 is ignored and every pixel of the signature is
        // kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);//开始压缩
        return baos.toByteArray();
    }

    public class ProtocolWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // clearCache(true) also deletes disk cache files. The WebView cache is per
            // application, so this affects every WebView in the app.
            webView.clearCache(true);
        }
    }

    class ProtocolWebChromeClient extends WebChromeClient {

        public ProtocolWebChromeClient() {
            super();
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // Passes each progress value, from 0 to 100, to the CustomWebView before the default
            // handling.
            mWebView.setProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }
    }

    public void clearCookies() {
        // The CookieSyncManager instance is created before the CookieManager call. removeAllCookie
        // clears cookies for every WebView in the app, not only for this page.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header index is one less than the step, so step 6 sends index 5. Steps outside 4 to
        // 8 leave the header unchanged.
        switch (step) {
            case 4:
                ((MainFlowActivity) getActivity()).updateStep("第4步：确认告知函", 3);
                break;
            case 5:
                ((MainFlowActivity) getActivity()).updateStep("第5步：确认风险揭示书", 4);
                break;
            case 6:
                ((MainFlowActivity) getActivity()).updateStep("第6步：投资者确认书", 5);
                break;
            case 7:
                ((MainFlowActivity) getActivity()).updateStep("第7步：服务协议", 6);
                break;
            case 8:
                ((MainFlowActivity) getActivity()).updateStep("第8步：签署协议", 7);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cookies when the view goes away means a recreated fragment loads its page
        // without the earlier cookies.
        clearCookies();
    }
}
