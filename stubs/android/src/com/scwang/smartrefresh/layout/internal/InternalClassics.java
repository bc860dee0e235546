// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): InternalClassics, the base of
// ClassicsHeader/ClassicsFooter: a progress spinner and a state text in one centred row.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout implements RefreshInternal {

    protected final ProgressBar mProgressView;
    protected final TextView mTitleText;

    public InternalClassics(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        // The spinner is a plain ProgressBar and there is no arrow view. The library's classic
        // header and footer use an arrow image and a progress image, and its setDrawableSize
        // resizes both.
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(dp(20), dp(20)));
        mTitleText = new TextView(context);
        mTitleText.setTextSize(16);
        mTitleText.setTextColor(0xff666666);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(10);
        addView(mTitleText, textParams);
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Size of the spinner, in dp. */
    public T setDrawableSize(float size) {
        LayoutParams params = (LayoutParams) mProgressView.getLayoutParams();
        params.width = params.height = dp(size);
        mProgressView.setLayoutParams(params);
        return (T) this;
    }

    /** colors[0] is the background, colors[1] the text colour. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) mTitleText.setTextColor(colors[1]);
    }

    @Override
    public View getView() {
        return this;
    }

    protected void show(String text, boolean progress) {
        mTitleText.setText(text);
        mProgressView.setVisibility(progress ? VISIBLE : GONE);
    }
}
