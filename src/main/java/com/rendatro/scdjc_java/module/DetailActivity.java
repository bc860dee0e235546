/*
 * Supplies the activity_common_detail layout to BaseActivity and holds its bound buy button; the
 * class adds no click handlers of its own.
 */
package com.rendatro.scdjc_java.module;

import android.widget.Button;

import butterknife.BindView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.BaseActivity;

public class DetailActivity extends BaseActivity {
    @BindView(R.id.btn_buy)
    Button buyBtn;

    private String defaultState = "st";
    private Boolean buyEnabled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_detail;
    }
}
