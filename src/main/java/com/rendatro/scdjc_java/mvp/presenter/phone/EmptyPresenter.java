/*
 * Satisfies the PhonePresenter type over a basic view. All behavior comes from BasePresenter, and
 * the constructor only stores the given RetrofitHelper.
 */
package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.phone.PhonePresenter;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

/**
 * Presenter over a plain view that adds no methods beyond BasePresenter.
 */
public class EmptyPresenter extends BasePresenter<MvpContract.View> implements PhonePresenter<MvpContract.View> {

    private RetrofitHelper retrofitHelper;

    public EmptyPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


}
