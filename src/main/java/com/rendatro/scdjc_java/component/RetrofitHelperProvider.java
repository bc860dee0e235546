/*
 * Supplies the RetrofitHelper that activity and fragment components consume.
 */
package com.rendatro.scdjc_java.component;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

/**
 * Retrofit请求对应的注解器
 */
public interface RetrofitHelperProvider {
    RetrofitHelper retrofitHelper();
}
