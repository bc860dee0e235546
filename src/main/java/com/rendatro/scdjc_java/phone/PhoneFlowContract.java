package com.rendatro.scdjc_java.phone;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.RspDto;

/**
 * Same callbacks as PhoneContract, except the view shows a RspDto.FlowDto instead of moving on
 * after a submit.
 */
public interface PhoneFlowContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void verifyPhone(String code, String phone);
    }

    interface View extends MvpContract.View {
        void showLoadingWithMessage(String message);

        void showError(String err);

        void hideLoading();

        void showFlow(RspDto.FlowDto flowDto);
    }
}
