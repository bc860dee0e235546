/*
 * Adapts a list request's callback so that successful data first ends the view's loading or
 * refresh state, and then goes to the subclass's onAccept.
 */
package com.rendatro.scdjc_java.net;

import com.rendatro.scdjc_java.base.MvpContract;

import io.reactivex.functions.Consumer;

/**
 * 列表请求的回调：数据先结束加载/刷新状态(showContent)，再交给onAccept；错误直接交给onAccept
 */
public abstract class BaseRefreshConsumer<T> implements Consumer<T> {

    private MvpContract.View view;

    public BaseRefreshConsumer(MvpContract.View view) {
        this.view = view;
    }

    @Override
    public void accept(T t) {
        // A Throwable value skips showContent, so the view keeps its current state for the
        // subclass to handle. The view must be non-null.
        if (!(t instanceof Throwable)) view.showContent();
        onAccept(t);
    }

    public abstract void onAccept(T t);
}
