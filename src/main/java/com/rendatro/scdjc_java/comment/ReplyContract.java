/*
 * Pairs a presenter that loads received comments for an int id with a view that shows them as
 * CommentData replies.
 */
package com.rendatro.scdjc_java.comment;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.CommentData;

import java.util.List;

public interface ReplyContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{
        void loadReceiveComments(int id);
    }
    interface View extends MvpContract.View{
        void showReplies(List<CommentData> items);
    }
}
