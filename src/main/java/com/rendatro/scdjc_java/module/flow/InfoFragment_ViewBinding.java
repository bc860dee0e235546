/*
 * Connects InfoFragment's four choice labels and five MyEditText inputs to their views by id, and
 * routes clicks on the five layout rows to the fragment's single onViewClicked, which tells them
 * apart by view id. unbind reverses all of it in one pass and may run only once.
 */
package com.rendatro.scdjc_java.module.flow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.MyEditText;

/**
 * 个人信息
 */
public class InfoFragment_ViewBinding implements Unbinder {

    private InfoFragment target;
    /**
     * Held only so unbind can detach their click listeners; the fragment has no fields for these
     * rows.
     */
    private View layoutEdu;
    private View layoutWork;
    private View layoutSex;
    private View layoutError;
    private View layoutNext;

    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if an id is absent from the layout or has
        // another type, so a layout change surfaces here rather than on first use.
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", MyEditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etNumber'", MyEditText.class);
        target.etWorkUnit = Utils.findRequiredViewAsType(source, R.id.et_work_unit, "field 'etWorkUnit'", MyEditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", MyEditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", MyEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_edu, "method 'onViewClicked'");
        layoutEdu = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread
        // re-enables it, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_work, "method 'onViewClicked'");
        layoutWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onViewClicked'");
        layoutSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_error, "method 'onViewClicked'");
        layoutError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_next, "method 'onViewClicked'");
        layoutNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoFragment target = this.target;
        // Calling unbind a second time throws IllegalStateException instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point every bound view field on the fragment reads null, so the fragment must
        // not touch them once unbound.
        target.tvSex = null;
        target.tvWork = null;
        target.tvEdu = null;
        target.tvError = null;
        target.etName = null;
        target.etNumber = null;
        target.etWorkUnit = null;
        target.etAddress = null;
        target.etPosition = null;

        // Listeners are removed before the references are dropped; each anonymous listener
        // captures target, so leaving it set would keep the fragment reachable from the views.
        layoutEdu.setOnClickListener(null);
        layoutEdu = null;
        layoutWork.setOnClickListener(null);
        layoutWork = null;
        layoutSex.setOnClickListener(null);
        layoutSex = null;
        layoutError.setOnClickListener(null);
        layoutError = null;
        layoutNext.setOnClickListener(null);
        layoutNext = null;
    }
}
