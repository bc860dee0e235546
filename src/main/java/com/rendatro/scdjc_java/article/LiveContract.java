/*
 * Declares the live screen's MVP pair; the view takes a list of LiveData and the presenter adds
 * nothing.
 */
package com.rendatro.scdjc_java.article;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LiveData;

import java.util.List;

public interface LiveContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
    }

    interface View extends MvpContract.View {
        void showLives(List<LiveData> items);
    }
}
