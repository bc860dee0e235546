/*
 * Pairs a presenter that loads a page of the real-time list with a view that receives it as
 * RealData items.
 */
package com.rendatro.scdjc_java.feed;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.RealData;

import java.util.List;

public interface RealContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void loadRealTimeList(int page);
    }

    interface View extends MvpContract.View {
        void showRealData(List<RealData> realDatas);
    }
}
