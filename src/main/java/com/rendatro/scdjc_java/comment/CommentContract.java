/*
 * Pairs a comment view that shows a list of CommentData with a presenter whose loadMyComments
 * takes an int id.
 */
package com.rendatro.scdjc_java.comment;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.CommentData;

import java.util.List;

public interface CommentContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{
        void loadMyComments(int id);
    }
    interface View extends MvpContract.View{
        void showComments(List<CommentData> items);
    }
}
