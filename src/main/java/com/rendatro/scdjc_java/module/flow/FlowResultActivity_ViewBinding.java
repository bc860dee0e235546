/*
 * Wires FlowResultActivity's mWebView to the CustomWebView with id webView inside the given root
 * view, and clears it again through Butter Knife's Unbinder contract.
 */
package com.rendatro.scdjc_java.module.flow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.CustomWebView;

public class FlowResultActivity_ViewBinding implements Unbinder {

    private FlowResultActivity target;

    public FlowResultActivity_ViewBinding(FlowResultActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
    }

    @Override
    public void unbind() {
        FlowResultActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
    }
}
