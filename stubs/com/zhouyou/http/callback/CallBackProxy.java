// A small working replacement of the RxEasyHttp library (com.zhouyou.http): a callback together
// with the wrapper its reply is parsed as, e.g. new CallBackProxy<BaseResult<T>, T>(callBack){}.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> callBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.callBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return callBack;
    }

    /** The wrapper parameterized with the type the callback's class declares for CallBack. */
    public Type getType() {
        return CallClazzProxy.wrapperOf(getClass(), CallClazzProxy.typeArgument(callBack.getClass()));
    }
}
