/*
 * Base fragment that calls loadData at most once per created view, and only when the view exists
 * and the fragment is visible to the user. onViewCreated and setUserVisibleHint(true) both try the
 * load, so whichever happens second triggers it; onDestroyView clears the flags so a recreated
 * view loads again. It also collects RxJava subscriptions and disposes them in onDestroy.
 */
package com.rendatro.scdjc_java.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendatro.scdjc_java.view.MultipleStatusView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment懒加载基类
 */

public abstract class LazyFragment extends Fragment {
    protected Activity activity;
    protected MultipleStatusView statusView = null;
    private Unbinder unbinder;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Boxed but initialized, so unboxing in lazyLoad never sees null. Both flags are reset in
     * onDestroyView, so a recreated view loads again.
     */
    private Boolean viewCreated = false;
    private Boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                 Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    // 当Fragment对用户可见或者不可见都会回调，isVisibleToUser为true表示可见，为false表示不可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint only records visibility; nothing is cancelled or reloaded.
        if (isVisibleToUser) lazyLoad();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // initViews runs before lazyLoad and bindRetryListener, so it is where subclasses must
        // assign statusView and prepare the views loadData will fill.
        initViews();
        lazyLoad();
        bindRetryListener();
    }

    private void lazyLoad() {
        // Loads at most once per view: it needs visibility, a created view and no earlier
        // load.
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    private void bindRetryListener() {
        if (statusView != null) {
            // Retry calls loadData directly, bypassing the dataLoaded guard, so it reloads even
            // after a successful load.
            statusView.setOnRetryClickListener(view -> loadData());
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this dispose, a Disposable passed to addDisposable is disposed immediately by
        // RxJava instead of being kept.
        if (!disposables.isDisposed()) disposables.dispose();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void loadData();
}
