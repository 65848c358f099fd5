/*
 * Checks a BaseResult reply, in the Function<T, Observable<T>> form that flatMap takes. A reply
 * whose code is not 1 becomes an error stream holding an ApiException. A reply with code 1 is
 * emitted once, then the stream completes.
 */
package com.valtevio.helpcat.net;

import com.valtevio.helpcat.bean.BaseResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class CommErrorFunction<T extends BaseResult> implements Function<T, Observable<T>> {
    @Override
    public Observable<T> apply(final T t) throws Exception {
        if (t.getCode() != 1) {
            // The ApiException's error code comes from getStatusCode, not from getCode, which only
            // decides success.
            return Observable.error(new ApiException(t.getStatusCode(), t.getMsg()));
        }
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                emitter.onNext(t);
                emitter.onComplete();
            }
        });

    }
}
