/*
 * Connects SettingActivity to its inflated layout. The constructor finds five display views by id
 * and stores them in the activity's fields, then gives each of eight setting rows a click listener
 * that forwards to onViewClicked. The lookups are required, so a missing id or a wrong view type
 * fails at bind time with the quoted field or method name. Each row view is also kept in a field
 * so unbind can detach its listener. unbind may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.rendatro.scdjc_java.module.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; when it is null, the bindings have been cleared.
     */
    private SettingActivity target;

    private View viewAbout;

    private View viewIdentity;

    private View viewHead;

    private View viewPhone;

    private View viewLogout;

    private View viewName;

    private View viewPassword;

    private View viewVersion;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Each display view is found and cast to the stated type; the quoted text names the field
        // in any failure message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The single view variable is reused for each row, while the row-specific field keeps it
        // for unbind.
        view = Utils.findRequiredView(source, R.id.layout_logout, "method 'onViewClicked'");
        viewLogout = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // through, so a quick double tap runs onViewClicked once instead of opening two dialogs or
        // pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_version, "method 'onViewClicked'");
        viewVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_password, "method 'onViewClicked'");
        viewPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_head, "method 'onViewClicked'");
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_name, "method 'onViewClicked'");
        viewName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onViewClicked'");
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_identity, "method 'onViewClicked'");
        viewIdentity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Fails fast on a second unbind instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even if a later step throws, a repeated unbind still
        // hits the check above.
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout views.
        target.tvName = null;
        target.tvVersion = null;
        target.ivHead = null;
        target.tvIdentify = null;
        target.tvPhone = null;

        // Each listener is removed and its row reference dropped, so the views no longer point
        // back at the activity.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewVersion.setOnClickListener(null);
        viewVersion = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewPassword.setOnClickListener(null);
        viewPassword = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewName.setOnClickListener(null);
        viewName = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewIdentity.setOnClickListener(null);
        viewIdentity = null;
    }
}
