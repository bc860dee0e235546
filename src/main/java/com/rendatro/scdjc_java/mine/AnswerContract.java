/*
 * Pairs a presenter that loads one page of the answer list with a view that receives it as
 * AnswerData items.
 */
package com.rendatro.scdjc_java.mine;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.AnswerData;

import java.util.List;

public interface AnswerContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{
        void loadAnswerList(int page);
    }
    interface View extends MvpContract.View{
        void showAnswers(List<AnswerData> items);

    }
}
