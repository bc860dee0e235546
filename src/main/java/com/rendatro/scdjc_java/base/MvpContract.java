package com.rendatro.scdjc_java.base;

/**
 * MVP 契约接口
 */
public interface MvpContract {


    interface Presenter<T> {

        void attach(T view);

        void detach();
    }
    // 视图层接口
    interface View {

        /**
         * errorCode lets a view choose its state. BaseRecyclerFragment shows the no-network view
         * for ErrorStatus.NETWORK_ERROR.
         */
        void showError(String message, int errorCode);

        void showContent();
    }

}
