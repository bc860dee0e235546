/*
 * Base screen for MVP views. onCreate inflates the subclass layout, binds views, colours the
 * status bar, attaches the presenter, registers with App and sets up the toolbar, then runs
 * initViews, initData and initListeners in that order. The dialog, toast and error methods do
 * nothing once the activity is finishing or destroyed, and post their work with runOnUiThread so a
 * presenter may call them from another thread. onDestroy detaches the presenter, dismisses any
 * dialog and unregisters from App.
 */
package com.rendatro.scdjc_java.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.component.ActivityComponent;
import com.rendatro.scdjc_java.component.DaggerActivityComponent;
import com.rendatro.scdjc_java.di.ActivityModule;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.util.StatusBarUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.LoadingDialog;

public abstract class BaseActivity<T extends MvpContract.Presenter> extends AppCompatActivity implements MvpContract.View {

    protected Context context;
    protected T presenter;

    protected LoadingDialog loadingDialog;

    protected Toolbar toolbar;
    /**
     * Read by the toolbar block in onCreate, so a subclass must change it before that point, for
     * example in a field initializer or in initExtras.
     */
    protected boolean showBackButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and findViewById, which look views up in
        // it; toolbar stays null when the layout has no R.id.toolbar.
        setContentView(getLayoutId());
        context = this;
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        initStatusBar();
        initWindow();
        // Attaches only if presenter is already non-null here, so a subclass has to assign it
        // before this step, such as in initWindow or before calling super.onCreate.
        attachPresenter();
        initExtras();
        App.addActivity(this);
        if (toolbar != null) {
            // The icon is set before the toolbar becomes the support action bar, and a back tap
            // simply finishes the activity.
            setNavigationIcon();
            setSupportActionBar(toolbar);
            if (showBackButton) {
                toolbar.setNavigationOnClickListener(view -> finish());
            }
        }
        initViews();
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * Joins the app component, which supplies RetrofitHelper, with a module for this activity;
     * nothing here caches the result, so each call builds a new component.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().
                setRetrofitHelperProvider(App.getInstance().getAppComponent()).
                setActivityModule(getActivityModule()).
                build();
    }

    protected void initViews() {
    }

    /**
     * By default the first load runs during onCreate; an override that does not call loadData
     * suppresses it.
     */
    protected void initData() {
        loadData();
    }

    protected void loadData() {
    }

    protected void initListeners() {
    }

    protected void initExtras() {
    }

    protected void setNavigationIcon() {
        if (showBackButton) {
            toolbar.setNavigationIcon(R.drawable.ic_clip_back_white);
        }
    }

    protected void onAfterInit() {
    }

    protected void initStatusBar() {
        StatusBarUtils.setColor((Activity) context, AppUtils.getColor(R.color.colorPrimary));
    }

    private void attachPresenter() {
        if (presenter != null) {
            presenter.attach(this);
        }
    }

    protected void initWindow() {
    }

    protected void initAdapter() {
    }

    public void showLoading() {
        if (!isDestroyedOrFinishing()) {
            runOnUiThread(() -> {
                // The dialog is created once and reused; the message is set on every show because
                // showLoadingWithMessage may have replaced it.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.setMessage(getString(R.string.text_loading));
                loadingDialog.show();
            });
        }
    }

    public void showLoadingWithMessage(String message) {
        if (!isDestroyedOrFinishing()) {
            runOnUiThread(() -> {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this);
                }
                loadingDialog.setMessage(message);
                loadingDialog.show();
            });
        }
    }

    public void hideLoading() {
        if (!isDestroyedOrFinishing()) {
            runOnUiThread(() -> {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    public void showToast(String msg) {
        if (!isDestroyedOrFinishing()) {
            // Concatenating with an empty string turns a null message into the text null instead
            // of passing null on.
            runOnUiThread(() -> ToastUtils.showToast(this, "" + msg));
        }
    }

    protected boolean isDestroyedOrFinishing() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(String message, int errorCode) {
        showToast(message);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        // hideLoading skips a finishing activity, so a dialog still up is closed here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        App.removeActivity(this);
        super.onDestroy();
    }
}
