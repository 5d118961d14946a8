/*
 * Observer base whose onError ignores errors; subclasses supply the remaining callbacks.
 */
package com.belvivia.www.belvivia.common.rx.subscriber;

import io.reactivex.Observer;

/**
 * Observer基类，默认忽略错误
 */
public abstract class DefaultSubscriber<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
    }
}
