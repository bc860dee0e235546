package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.phone.PhonePresenter;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

/**
 * Presenter over an Object view that adds no methods beyond BasePresenter.
 */
public class EmptyPresenter extends BasePresenter<Object> implements PhonePresenter<Object> {

    private RetrofitHelper retrofitHelper;

    public EmptyPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


}
