/*
 * Binds CommentActivity's comment box, title and submit text to their views. Clicks on both the
 * submit text and the back icon go to the single onViewClicked(View), which tells them apart by
 * id. unbind clears the fields and both listeners, and throws if it is called a second time.
 */
package com.rendatro.scdjc_java.module;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    private View backView;
    private View rightView;

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTilte'", TextView.class);
        // tv_right is both a field and a click target. It is found once as a plain View and cast
        // for the field, and the same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComment = null;
        target.tvTilte = null;
        target.tvRight = null;

        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
