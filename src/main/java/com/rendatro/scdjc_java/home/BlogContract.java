/*
 * Declares the blog screen's MVP pair; the view shows a BlogData list and the presenter adds no
 * methods.
 */
package com.rendatro.scdjc_java.home;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.BlogData;

import java.util.List;

public interface BlogContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
    }

    interface View extends MvpContract.View {
        void showBlogs(List<BlogData> items);
    }
}
