// A small working replacement of the RxEasyHttp library (com.zhouyou.http): names the type a
// reply is parsed as, e.g. new CallClazzProxy<BaseResult<T>, T>(X.class){} parses BaseResult<X>.
package com.zhouyou.http.callback;

import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    /** The raw wrapper class of this (anonymous) subclass, parameterized with the given type. */
    public Type getType() {
        return wrapperOf(getClass(), type);
    }

    static Type wrapperOf(Class<?> proxyClass, Type dataType) {
        Type wrapper = typeArgument(proxyClass);
        if (wrapper instanceof ParameterizedType) {
            wrapper = ((ParameterizedType) wrapper).getRawType();
        }
        return TypeToken.getParameterized(wrapper, dataType).getType();
    }

    /** The first type argument that a superclass of cls is declared with. */
    static Type typeArgument(Class<?> cls) {
        Type superclass = cls.getGenericSuperclass();
        while (!(superclass instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
            superclass = cls.getGenericSuperclass();
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
