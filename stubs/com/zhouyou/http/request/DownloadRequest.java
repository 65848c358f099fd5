// A small working replacement of the RxEasyHttp library (com.zhouyou.http): the file download
// behind EasyHttp.downLoad(url), done with OkHttp on RxJava 2.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * GETs the URL into savePath/saveName on the io scheduler. On the main thread the callback gets
 * onStart() on subscribe, update(read, total, done) as the bytes arrive, then onComplete(path)
 * or onError(ApiException).
 */
public class DownloadRequest {
    /**
     * Unlike the library's download request, which extends its BaseRequest, this class keeps only
     * the URL, save path and save name, so no params, headers or per-request interceptors reach
     * the call.
     */
    private final String url;
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public <T> Disposable execute(DownloadProgressCallBack<T> callBack) {
        File file = new File(savePath, saveName);
        return Observable.create(new DownloadOnSubscribe(url, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DownloadSubscriber<T>(callBack, file.getPath()));
    }

    /** Streams the body to the file, emitting {bytesRead, contentLength} as the percentage moves. */
    private static final class DownloadOnSubscribe implements ObservableOnSubscribe<long[]> {
        private final String url;
        private final File file;

        DownloadOnSubscribe(String url, File file) {
            this.url = url;
            this.file = file;
        }

        @Override
        public void subscribe(ObservableEmitter<long[]> emitter) {
            HttpUrl httpUrl = HttpUrl.get(EasyHttp.getBaseUrl()).resolve(url);
            final Call call = EasyHttp.getOkHttpClient()
                    .newCall(new Request.Builder().url(httpUrl).get().build());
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
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    file.getParentFile().mkdirs();
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long read = 0;
                        long lastPercent = -1;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            long percent = read * 100 / Math.max(total, 1);
                            if (read < total && percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(new long[]{read, total});
                            }
                        }
                        emitter.onNext(new long[]{read, total > 0 ? total : read});
                    } finally {
                        out.close();
                    }
                } finally {
                    response.close();
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(ApiException.handleException(e));
            }
        }
    }

    private static final class DownloadSubscriber<T> extends DisposableObserver<long[]> {
        private final DownloadProgressCallBack<T> callBack;
        private final String path;

        DownloadSubscriber(DownloadProgressCallBack<T> callBack, String path) {
            this.callBack = callBack;
            this.path = path;
        }

        @Override
        protected void onStart() {
            callBack.onStart();
        }

        @Override
        public void onNext(long[] progress) {
            callBack.update(progress[0], progress[1], progress[0] == progress[1]);
        }

        @Override
        public void onError(Throwable e) {
            callBack.onError(ApiException.handleException(e));
        }

        @Override
        public void onComplete() {
            callBack.onComplete(path);
        }
    }
}
