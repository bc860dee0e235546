// Stand-in for the Tencent QQ SDK (com.tencent.tauth.Tencent): QQ is not installed here, so every share reports an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Any share reports an error at once, while the SDK launches QQ to share.
        listener.onError(new UiError());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError());
    }

    /** 替身从不启动 QQ，没有要交回的结果。 */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Empty here; the SDK's version hands a returned share result to the listener.
     */
    public static void handleResultData(Intent data, IUiListener listener) {
    }
}
