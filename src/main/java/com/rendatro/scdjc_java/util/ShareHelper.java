/*
 * Shares a fixed title, summary, link and image to QQ or Qzone through the Tencent SDK client,
 * with results reported to a new ShareUiListener. Both methods build a Bundle of share parameters
 * and post the SDK call through a WeakHandler rather than calling it directly.
 */
package com.rendatro.scdjc_java.util;

import android.app.Activity;
import android.os.Bundle;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.module.feed.ShareUiListener;
import com.tencent.tauth.Tencent;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;

public class ShareHelper {
    /**
     * Each ShareHelper holds its own SDK client, created from App.getInstance() when the helper is
     * constructed.
     */
    private Tencent tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", App.getInstance());

    public void shareToQq(Activity activity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "决策家");
        params.putString("summary", "要分享的摘要");
        params.putString("targetUrl", "http://www.qq.com/news/1.html");
        params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
        params.putString("cflag", "其它附加功能");
        new WeakHandler().post(() -> tencentApi.shareToQQ(activity, params, new ShareUiListener()));
    }


    public void shareToQzone(Activity activity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "决策家");
        params.putString("summary", "要分享的摘要");
        params.putString("targetUrl", "http://www.qq.com/news/1.html");
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add("http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
        // Qzone takes imageUrl as a list of strings, unlike the single string used for QQ.
        params.putStringArrayList("imageUrl", imageUrls);
        new WeakHandler().post(() -> tencentApi.shareToQzone(activity, params, new ShareUiListener()));
    }
}
