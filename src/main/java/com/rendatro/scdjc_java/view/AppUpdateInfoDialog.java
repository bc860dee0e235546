/*
 * Shows an app update prompt with a description and OK and cancel buttons, optionally forced. The
 * constructors store the text and the force flag. onCreate inflates the layout, binds the views
 * and applies the flag, hiding cancel and blocking cancellation when forced. A back press in
 * forced mode dismisses the dialog and finishes the owning activity.
 */
package com.rendatro.scdjc_java.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendatro.scdjc_java.R;

/**
 * app 升级提示dialog
 *
 * app 升级属性操作等
 */

public class AppUpdateInfoDialog extends Dialog {

    /**
     * Activity that owns the dialog; it is finished when a forced dialog is backed out of.
     */
    private Activity mRootActivity = null;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * 设置外部文字
     */
    private String mTitle;
    private String mDescription;
    private String mOkText;
    private String mCancelText;
    /**
     * When true the dialog cannot be cancelled, cancel is hidden, and back closes the activity.
     */
    private boolean isForce = false;

    public AppUpdateInfoDialog(Activity rootActivity)
    {
        super(rootActivity, R.style.LoginDialog);
        mRootActivity = rootActivity;
    }

    public AppUpdateInfoDialog(Activity rootActivity, String title, String desc, boolean isfore)
    {
        super(rootActivity, R.style.LoginDialog);
        mRootActivity = rootActivity;
        mTitle = title;
        mDescription = desc;
        isForce = isfore;
    }

    /**
     * Set cancel btn click
     */
    public void setCancelClick(View.OnClickListener onClickListener) {
        // Takes effect only after onCreate has bound tvCancel, since onCreate installs its own
        // dismiss listener on the same view.
        tvCancel.setOnClickListener(onClickListener);
    }

    /**
     * Set Ok button click
     */
    public void setOkClick(View.OnClickListener onClickListener) {
        tvOk.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background
        // shows.
        this.getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.dialog_update_info);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // content just set.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setCancelable(!isForce);

        this.tvCancel.setVisibility((isForce ? View.GONE : View.VISIBLE) );
        this.tvDesc.setText(mDescription);

        tvCancel.setOnClickListener(v -> {
            this.dismiss();
        });

        tvOk.setOnClickListener(v -> {
            this.dismiss();
        });

    }

    @Override
    public void onBackPressed() {
        if(isForce){
            this.dismiss();
            mRootActivity.finish();
        }
        // A forced dialog is not cancelable, so this call cancels only non-forced dialogs.
        super.onBackPressed();
    }

}
