package com.rendatro.scdjc_java.article;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LiveData;

import java.util.List;

/**
 * Live list contract; the view receives a list of LiveData items.
 */
public interface LiveContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
    }

    interface View2 extends MvpContract.View2 {
        void showLives(List<LiveData> items);
    }
}
