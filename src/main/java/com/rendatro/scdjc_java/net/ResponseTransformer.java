/*
 * Unwraps a BaseRsp stream into its data payload. It records the error class on failure and never
 * emits null.
 */
package com.rendatro.scdjc_java.net;

import com.rendatro.scdjc_java.bean.BaseRsp;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;

import io.reactivex.ObservableTransformer;

/**
 * 取出BaseRsp中的data，状态码已在CustomGsonResponseBodyConverter中检查
 */
public class ResponseTransformer {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseRsp<T>, T> handleResult() {
        // doOnError only records the error code in ExceptionHandle, and the error still reaches
        // the subscriber. Because the fallback is an empty String cast to T, a null data value
        // fits only when T is String.
        return upstream -> upstream
                .doOnError(ExceptionHandle::handleException)
                // RxJava不能发送null，data为空(BaseRsp<String>)时发送空字符串
                .map(rsp -> rsp.data != null ? rsp.data : (T) "");
    }
}
