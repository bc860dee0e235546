/*
 * Binds MainFlowActivity's step title, page title and StepView by id, failing at bind time if any
 * is missing or of another type, and nulls all three on unbind.
 */
package com.rendatro.scdjc_java.module.flow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.StepView;

public class MainFlowActivity_ViewBinding implements Unbinder {

    private MainFlowActivity target;

    public MainFlowActivity_ViewBinding(MainFlowActivity target, View source) {
        this.target = target;

        target.tvStepTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_title, "field 'tvStepTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", StepView.class);
    }

    @Override
    public void unbind() {
        MainFlowActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvStepTitle = null;
        target.tvTitle = null;
        target.stepView = null;
    }
}
