/*
 * Implements Tencent's IUiListener with empty bodies, so the completion, error and cancel
 * callbacks of a QQ share do nothing.
 */
package com.rendatro.scdjc_java.module.feed;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareUiListener implements IUiListener {

    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }
}
