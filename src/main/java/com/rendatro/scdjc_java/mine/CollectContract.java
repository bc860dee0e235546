/*
 * Pairs a presenter that loads one page of collected items with a view that receives them as
 * CollectData items.
 */
package com.rendatro.scdjc_java.mine;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.CollectData;

import java.util.List;

public interface CollectContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{
        void loadCollects(int page);
    }
    interface View extends MvpContract.View{
        void showCollects(List<CollectData> items);

    }
}
