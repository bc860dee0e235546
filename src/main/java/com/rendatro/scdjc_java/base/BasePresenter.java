/*
 * Holds the attached view between attach and detach and collects RxJava subscriptions so that
 * detach can drop the view and dispose all of them together.
 */
package com.rendatro.scdjc_java.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 层
 */
public class BasePresenter<T extends MvpContract.View> implements MvpContract.Presenter<T> {

    protected T view;
    private CompositeDisposable disposable;

    private void clearDisposables() {
        if (disposable != null) disposable.dispose();
    }

    protected void addDisposable(Disposable subscription) {
        // The composite is created on first use; once detach has disposed it, further additions
        // are disposed at once by RxJava.
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        disposable.add(subscription);
    }

    @Override
    public void attach(T view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
        clearDisposables();
    }
}
