/*
 * Base fragment for the MVP views: it inflates and keeps one root view, binds ButterKnife views,
 * attaches the injected presenter and then runs the subclass hooks in a fixed order from
 * onViewCreated. Loading is lazy: initData raises needsLoad, and loadData runs only once the
 * fragment is also visible to the user, through tryLoadData from either initData or
 * setUserVisibleHint. It also owns one lazily created loading dialog and detaches the presenter in
 * onDestroy.
 */
package com.rendatro.scdjc_java.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.component.DaggerFragmentComponent;
import com.rendatro.scdjc_java.component.UiInjector;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.di.FragmentModule;
import com.rendatro.scdjc_java.view.LoadingDialog;

/**
 * Fragment mvp 封装
 */

public abstract class BaseMvpFragment<T extends MvpContract.Presenter> extends Fragment
        implements MvpContract.View {

    /**
     * Written by BaseFragmentMembersInjector; if it is still null at onViewCreated, no presenter
     * is attached.
     */
    protected T presenter;
    protected View rootView;
    protected LayoutInflater inflater;
    protected Activity activity;
    protected Context context;
    /**
     * needsLoad is true from initData until one load runs; isVisibleToUser mirrors the last
     * setUserVisibleHint value.
     */
    protected boolean needsLoad;
    protected boolean isVisibleToUser;
    public LoadingDialog loadingDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a later onCreateView the kept root view is first removed from its old parent, since a
        // view can have only one parent; the inflater and activity fields keep their first values.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
            this.activity = getSupportActivity();
            this.context=activity;
            this.inflater = inflater;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before initView, initListener and initData, so a loadData
        // reached from initData already has a view to report to; setupRetryListener runs last,
        // after subclasses have found their views.
        unbinder = ButterKnife.bind(this, view);
        initParams();
        attachPresenter();
        initView();
        initListener();
        initData(savedInstanceState);
        postInit();
        setupRetryListener();
    }

    /**
     * Builds the fragment's Dagger component from the application's component plus the module from
     * createModule, which subclasses can override to supply another module.
     */
    protected UiInjector buildComponent() {
        return DaggerFragmentComponent.builder().setRetrofitHelperProvider(App.getInstance()
                .getAppComponent()).setFragmentModule(createModule()).build();
    }

    protected FragmentModule createModule() {
        return new FragmentModule(this); // 传入当前 Fragment 作为 View 提供者
    }

    public abstract int getLayoutId();

    protected void loadData() { } // 子类覆写以加载数据

    public void initData(Bundle savedInstanceState) {
        needsLoad = true; // 初始化时需要加载数据
        tryLoadData();
    }

    protected void postInit() {
        loadInitialData();
    }

    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    /**
     * Example: if the fragment is hidden when initData runs, needsLoad stays true and the load
     * waits for setUserVisibleHint(true); clearing needsLoad afterwards keeps later visibility
     * changes from reloading.
     */
    protected void tryLoadData() { // 进行懒加载时候需要
        if (needsLoad && isVisibleToUser) {
            loadData();
            needsLoad = false;
        }
    }

    private void attachPresenter() {
        if (presenter != null)
            presenter.attach(this);
    }

    protected void prepareRefresh() {}
    // 需要时由子类覆写
    protected void loadInitialData() { }

    protected void initParams() {}
    @SuppressLint("CheckResult")
    protected void initRefresh() {}
    protected void onPrepare() {}
    protected void initAdapter() {}
    protected void setupRetryListener() {}
    public void initListener() {}
    public void initView() {}

    @Override
    public void showError(String msg,int errorCode) { }
    @Override
    public void showContent() { }

    // 切换为可见时回调
    protected void onBecomeVisible() {
        tryLoadData();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onBecomeVisible();
        }
        else { this.isVisibleToUser = false; onBecomeHidden(); }
    }
    protected void onBecomeHidden(){} // 切换到不可见

    public void showLoading() {
        context = getActivity();
        if (!isActivityAlive(activity)) return;
        // Dialog work is posted to the UI thread, so these methods can be called from any thread;
        // nothing runs if the activity is null, destroyed or finishing.
        activity.runOnUiThread(() -> {
            // One dialog is created and shared with showLoadingWithMessage. The latest call sets its
            // message.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.setMessage(getString(R.string.loading_text));
            loadingDialog.show();
        });
    }
    public void showLoadingWithMessage(String message) {
        context = getActivity();
        if (!isActivityAlive(activity)) return;
        activity.runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.setMessage(message);
            loadingDialog.show();
        });
    }
    public void hideLoading() {
        if (!isActivityAlive(activity)) return;
        // Only dismisses; the dialog object is kept and reused by the next showLoading call.
        activity.runOnUiThread(() -> {
            if (this.loadingDialog != null) this.loadingDialog.dismiss();
        });
    }
    // 判断 activity 是否存活
    protected boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) // 解绑 presenter
            presenter.detach();
        unbinder.unbind();
    }

}
