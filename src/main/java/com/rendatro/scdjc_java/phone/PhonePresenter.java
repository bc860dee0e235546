/*
 * A presenter type for the phone package that adds nothing to the base.
 */
package com.rendatro.scdjc_java.phone;

import com.rendatro.scdjc_java.base.MvpContract;

public interface PhonePresenter<T> extends MvpContract.Presenter<T> {
}
