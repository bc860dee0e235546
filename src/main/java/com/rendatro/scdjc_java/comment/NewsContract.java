/*
 * Pairs a presenter that loads system news for an int id with a view that receives them as a
 * SystemNewsData list.
 */
package com.rendatro.scdjc_java.comment;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.SystemNewsData;

import java.util.List;

public interface NewsContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{
        void loadSystemNews(int id);
    }
    interface View extends MvpContract.View{
        void showSystemNews(List<SystemNewsData> items);
    }
}
