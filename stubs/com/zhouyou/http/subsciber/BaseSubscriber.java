// A small working replacement of the RxEasyHttp library (com.zhouyou.http): the subscriber base,
// which hands every failure on as an ApiException.
package com.zhouyou.http.subsciber;

import android.content.Context;

import com.zhouyou.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/** onStart() (from DisposableObserver) runs on subscribe, on the subscribing thread. */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    public BaseSubscriber() {
    }

    /** The context is not needed here; the constructor is kept for subclasses that pass one. */
    public BaseSubscriber(Context context) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public final void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    public abstract void onError(ApiException e);

    @Override
    public void onComplete() {
    }
}
