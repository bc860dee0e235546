/*
 * Supplies a transformer that moves a stream's work onto the IO scheduler and its results onto the
 * Android main thread.
 */
package com.rendatro.scdjc_java.net.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度
 */
public class RxUtil {

    /**
     * io线程请求，主线程处理结果
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        // subscribeOn decides where the request runs. observeOn makes every callback below this
        // point run on the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
