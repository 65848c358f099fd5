// A small working replacement of the RxEasyHttp library (com.zhouyou.http): hands a request's
// events to a CallBack.
package com.zhouyou.http.subsciber;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

public class CallBackSubsciber<T> extends BaseSubscriber<T> {
    private final CallBack<T> callBack;

    public CallBackSubsciber(CallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onStart() {
        callBack.onStart();
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccess(t);
    }

    @Override
    public void onError(ApiException e) {
        callBack.onError(e);
    }

    @Override
    public void onComplete() {
        callBack.onCompleted();
    }
}
