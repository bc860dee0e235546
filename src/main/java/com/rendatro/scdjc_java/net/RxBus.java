/*
 * Process-wide publish and subscribe bus: post pushes any object into one shared processor, and
 * toFlowable hands out a stream filtered by type.
 */
package com.rendatro.scdjc_java.net;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线
 */
public class RxBus {

    /**
     * volatile is needed for the double-checked locking in getDefault, so no thread sees a
     * half-built instance.
     */
    private static volatile RxBus defaultInstance;

    /**
     * toSerialized lets post be called from several threads at once. PublishProcessor delivers
     * only events posted after a subscriber joins, with no replay.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送事件
     */
    public void post(Object o) {
        bus.onNext(o);
    }

    /**
     * 接收指定类型的事件
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // ofType keeps events that are instances of eventType, so subclasses are delivered too.
        return bus.ofType(eventType);
    }
}
