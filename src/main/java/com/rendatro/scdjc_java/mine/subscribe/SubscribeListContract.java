/*
 * Same shape as SubscribeContract: a SubscribeData list view and a presenter with no methods
 * beyond the base one.
 */
package com.rendatro.scdjc_java.mine.subscribe;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.SubscribeData;

import java.util.List;

public interface SubscribeListContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{

    }
    interface View extends MvpContract.View{
        void showSubscribes(List<SubscribeData> items);

    }
}
