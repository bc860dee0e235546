/*
 * Handles the chat screen for ChatContract.View. It fetches messages and per-user info through
 * RetrofitHelper, requests two runtime permissions with RxPermissions, and connects to RongIM
 * using a token read from SpUtils. Each outcome is reported through a view callback, except
 * failures of the message and user-info requests, which are dropped. The Rx subscriptions are
 * passed to addDisposable; the RongIM connection is not.
 */
package com.rendatro.scdjc_java.presenter;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.home.ChatContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.SpUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class MessagePresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter<ChatContract.View> {

    private RetrofitHelper retrofitHelper;

    public MessagePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void loadMessage() {
        // Errors are swallowed, so a failed fetch leaves the view unchanged.
        addDisposable(retrofitHelper.getMessage()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(messageData -> {
                    view.receiveMessage(messageData);
                }, throwable -> {

                }));
    }

    public void requestPermissions(FragmentActivity activity) {
        // requestEach emits one result for each requested permission. If both are denied,
        // onPermissionDenied runs twice; granted permissions produce no callback.
        Disposable disposable = new RxPermissions(activity)
                .requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        // A denial leads to onPermissionDenied whether or not a rationale should be
                        // shown.
                        if (permission.shouldShowRequestPermissionRationale) {
                            view.onPermissionDenied();
                        } else {
                            // 用户拒绝了该权限
                            view.onPermissionDenied();
                        }
                    }
                });
        // This runs right after subscribing, not after the permission results arrive.
        view.hideLoading();
        addDisposable(disposable);
    }

    public void connectRongIM() {
        // The token is read under the "ry_token" key at call time. Each of the three callbacks
        // maps to one view method, and an incorrect token is reported as onDisconnected.
        RongIM.connect(SpUtils.getDefaultInstance().getString("ry_token"), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                handleConnected(s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                view.showConnectError(errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                view.onDisconnected();
            }

            // The connected user id is received but not passed to the view.
            public void handleConnected(String userId) {
                view.onConnected();
            }
        });
    }

    public void loadUserInfoById(String userId) {
        // userId is captured by the success handler so the view knows whose info arrived. Failures
        // are ignored.
        addDisposable(retrofitHelper.getUserInfoById(userId) // 获取用户信息
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    view.showUserInfo(userId, data);
                }, t -> {}));
    }

}
