/*
 * Chat contract on the Rong IM client: the view reacts to connect, disconnect, denied permission
 * and connect errors carrying a RongIMClient.ErrorCode, receives messages, shows user info by id
 * and hides loading; the presenter adds nothing.
 */
package com.rendatro.scdjc_java.home;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.MessageData;
import com.rendatro.scdjc_java.bean.UserInfoData;

import io.rong.imlib.RongIMClient;

public interface ChatContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{
    }
    interface View extends MvpContract.View {
        void onConnected();

        void onPermissionDenied();

        void onDisconnected();

        void showConnectError(RongIMClient.ErrorCode errorCode);

        void receiveMessage(MessageData message);

        void showUserInfo(String userId, UserInfoData userInfo);

        void hideLoading();
    }
}
