package com.rendatro.scdjc_java.mine.subscribe;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.SubscribeData;

import java.util.List;

/**
 * Same view callback as SubscribeListContract: showSubscribes with SubscribeData items.
 */
public interface SubscribeContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{

    }
    interface View2 extends MvpContract.View2{
        void showSubscribes(List<SubscribeData> items);

    }
}
