// A small working replacement of the RxEasyHttp library (com.zhouyou.http): the request base,
// which sends the call with OkHttp and reads the reply into an ApiResult with Gson on RxJava 2.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.subsciber.CallBackSubsciber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request to a path relative to the base URL (or an absolute URL). The reply is parsed as
 * the proxy's type, e.g. BaseResult&lt;X&gt;: a reply whose isOk() is false becomes an
 * ApiException(getCode(), getMsg()), otherwise getData() is emitted once. When X is String the
 * whole body is emitted as it is, unchecked. Runs on the io scheduler and delivers on the main
 * thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeNulls()
            .create();

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final List<Interceptor> interceptors = new ArrayList<>();

    public BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return (R) this;
    }

    /** The HTTP request for the resolved URL (GET with a query, POST with a body). */
    protected abstract Request buildRequest(HttpUrl httpUrl);

    public <T> Observable<T> execute(Class<T> clazz) {
        return execute(new CallClazzProxy<ApiResult<T>, T>(clazz) {
        });
    }

    public <T> Observable<T> execute(Type type) {
        return execute(new CallClazzProxy<ApiResult<T>, T>(type) {
        });
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        return execute(new CallBackProxy<ApiResult<T>, T>(callBack) {
        });
    }

    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return toObservable(proxy.getType());
    }

    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        Observable<T> observable = toObservable(proxy.getType());
        return observable.subscribeWith(new CallBackSubsciber<T>(proxy.getCallBack()));
    }

    /**
     * A failed call is never retried in this stub; the library retries three times by default.
     */
    private <T> Observable<T> toObservable(final Type parseType) {
        return Observable.create(new CallOnSubscribe<T>(this, parseType))
                .onErrorResumeNext(new ErrorFunction<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Call newCall() {
        HttpUrl httpUrl = HttpUrl.get(EasyHttp.getBaseUrl()).resolve(url);
        OkHttpClient.Builder builder = EasyHttp.getOkHttpClient().newBuilder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build().newCall(buildRequest(httpUrl));
    }

    private static Object parse(String body, Type parseType) throws ApiException {
        Type dataType = ((ParameterizedType) parseType).getActualTypeArguments()[0];
        if (dataType == String.class) {
            return body;
        }
        ApiResult<?> result = GSON.fromJson(body, parseType);
        if (result == null) {
            throw new ApiException(-1, "json is null", null);
        }
        if (!result.isOk()) {
            throw new ApiException(result.getCode(), result.getMsg(), null);
        }
        return result.getData();
    }

    /** Sends the call on subscribe; disposing cancels it. */
    private static final class CallOnSubscribe<T> implements ObservableOnSubscribe<T> {
        private final BaseRequest<?> request;
        private final Type parseType;

        CallOnSubscribe(BaseRequest<?> request, Type parseType) {
            this.request = request;
            this.parseType = parseType;
        }

        @Override
        public void subscribe(ObservableEmitter<T> emitter) {
            final Call call = request.newCall();
            emitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() {
                    call.cancel();
                }
            });
            try {
                Response response = call.execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new ApiException(response.code(),
                                "HTTP " + response.code() + " " + response.message(), null);
                    }
                    emitter.onNext((T) parse(response.body().string(), parseType));
                    emitter.onComplete();
                } finally {
                    response.close();
                }
            } catch (Exception e) {
                // A call cancelled by dispose() fails here with no one left to tell.
                emitter.tryOnError(e);
            }
        }
    }

    /** Turns any failure into an ApiException before it leaves the request. */
    private static final class ErrorFunction<T> implements Function<Throwable, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(Throwable throwable) {
            return Observable.error(ApiException.handleException(throwable));
        }
    }
}
