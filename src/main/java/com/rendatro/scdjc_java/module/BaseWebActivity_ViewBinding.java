/*
 * Connects a BaseWebActivity to its inflated layout. The constructor looks up the title text,
 * toolbar and web view by id and stores them in the activity's fields, then sends clicks on the
 * back icon to onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.rendatro.scdjc_java.module;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.CustomWebView;

public class BaseWebActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, so a null value marks the binding as already released.
     */
    private BaseWebActivity target;

    private View backView;

    public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener suppresses rapid repeat clicks, so one tap does not fire
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BaseWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tbTitle = null;
        target.mWebView = null;

        // Detaching the listener drops the back view's hold, through the anonymous listener, on
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
