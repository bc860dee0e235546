/*
 * Pairs a presenter that loads fee history by type and page with a view that receives it as
 * FeeData items.
 */
package com.rendatro.scdjc_java.mine;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.FeeData;

import java.util.List;

public interface FeeContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{
        void loadFeeHistory(int type, int page);
    }
    interface View extends MvpContract.View{
        void showFees(List<FeeData> items);

    }
}
