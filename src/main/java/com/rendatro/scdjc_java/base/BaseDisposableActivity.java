/*
 * Base activity without a presenter: subclasses supply the layout, initViews and initData, and
 * hand their RxJava subscriptions to addDisposable so all are disposed in onDestroy along with the
 * ButterKnife binding and the App registration.
 */
package com.rendatro.scdjc_java.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.MultipleStatusView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDisposableActivity extends AppCompatActivity {

    /**
     * Must be assigned in initViews or initData for a retry listener, which reruns initData, to be
     * wired, since initRetryListener runs right after them.
     */
    protected MultipleStatusView statusView = null;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        App.addActivity(this);
        initViews();
        initData();
        initRetryListener();
    }

    private void initRetryListener() {
        if (statusView != null) {
            statusView.setOnRetryClickListener(v -> initData());
        }
    }

    public void addDisposable(Disposable disposable) {
        // Once the container has been disposed in onDestroy, RxJava disposes anything added later
        // right away.
        disposables.add(disposable);
    }

    public void showToast(String msg) {
        if (!isDestroyedOrFinishing()) {
            runOnUiThread(() -> ToastUtils.showToast(this, "" + msg));
        }
    }

    protected boolean isDestroyedOrFinishing() {
        return isFinishing() || isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every subscription added through addDisposable so none delivers results into the
        // destroyed activity.
        if (!disposables.isDisposed())
            disposables.dispose();
        unbinder.unbind();
        App.removeActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden while the focused view still belongs to a live window.
        hideKeyboard();
        super.onBackPressed();
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
        }
    }
}
