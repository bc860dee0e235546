/*
 * Declares the home screen's MVP pair; the view shows a list of mixed home rows and the presenter
 * adds nothing.
 */
package com.rendatro.scdjc_java.home;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.MulHomeData;

import java.util.List;

public interface HomeContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
    }

    interface View extends MvpContract.View {
        void showHome(List<MulHomeData> items);
    }
}
