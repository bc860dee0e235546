package com.rendatro.scdjc_java.home;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.MulHomeData;

import java.util.List;

/**
 * Home screen contract; the view receives its items as MulHomeData entries.
 */
public interface HomeContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
    }

    interface View2 extends MvpContract.View2 {
        void showHome(List<MulHomeData> items);
    }
}
