/*
 * GET request whose three execute overloads wrap the caller's type, class or callback in proxies
 * that declare BaseResult<T> as the reply type. The reply is read as a BaseResult envelope, and T
 * is taken from it.
 */
package com.valtevio.helpcat.net;

import com.valtevio.helpcat.bean.BaseResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class CustomGetRequest extends GetRequest {

    public CustomGetRequest(String url) {
        super(url);
    }


    @Override
    public <T> Observable<T> execute(Type type) {
        // The trailing {} makes an anonymous subclass, so the generic type BaseResult<T> stays
        // readable through reflection.
        return super.execute(new CallClazzProxy<BaseResult<T>, T>(type) {
        });
    }

    @Override
    public <T> Observable<T> execute(Class<T> clazz) {
        return super.execute(new CallClazzProxy<BaseResult<T>, T>(clazz) {
        });
    }

    @Override
    public <T> Disposable execute(CallBack<T> callBack) {
        return super.execute(new CallBackProxy<BaseResult<T>, T>(callBack) {
        });
    }


}
