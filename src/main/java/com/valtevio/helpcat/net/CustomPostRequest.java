/*
 * POST counterpart of CustomGetRequest: every execute overload reads the reply as a BaseResult<T>
 * envelope. upJson also accepts any object and serialises it to JSON.
 */
package com.valtevio.helpcat.net;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class CustomPostRequest extends PostRequest {

    public CustomPostRequest(String url) {
        super(url);
    }

    @Override
    public <T> Observable<T> execute(Type type) {
        return super.execute(new CallClazzProxy<BaseResult<T>, T>(type) {
        });
    }
    /**
     * Overloads the string upJson: Gson turns the object into JSON text, which PostRequest sends
     * as the body. The declared return type is PostRequest, so further chained calls see the base
     * type.
     */
    public PostRequest upJson(Object object) {
        super.upJson(new Gson().toJson(object));
        return this;
    }
    @Override
    public <T> Observable<T> execute(Class<T> clazz) {
        return super.execute(new CallClazzProxy<BaseResult<T>, T>(clazz) {
        });
    }

    @Override
    public <T> Disposable execute(CallBack<T> callBack) {
        // The anonymous subclass keeps BaseResult<T> visible through reflection, so the callback
        // receives T taken from the envelope.
        return super.execute(new CallBackProxy<BaseResult<T>, T>(callBack) {
        });
    }


}
