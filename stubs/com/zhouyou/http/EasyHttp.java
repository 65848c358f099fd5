// A small working replacement of the RxEasyHttp library (com.zhouyou.http) on OkHttp, Gson and
// RxJava 2: the global client and base URL, and the entry point of the image download.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.request.DownloadRequest;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Holds the OkHttp client and the base URL that relative request paths resolve against.
 * BaseApplication calls {@code EasyHttp.init(this)} and then
 * {@code EasyHttp.getInstance().setBaseUrl(url)}.
 */
public final class EasyHttp {
    private static volatile EasyHttp instance;
    private static Application application;

    private final OkHttpClient okHttpClient;
    private String baseUrl;

    private EasyHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * Without init() this throws IllegalStateException; the library throws
     * ExceptionInInitializerError with the same message.
     */
    public static EasyHttp getInstance() {
        if (application == null) {
            throw new IllegalStateException("请先在全局Application中调用 EasyHttp.init() 初始化！");
        }
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    /** Base URL that relative request paths ("App/Index") resolve against; ends with "/". */
    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public static String getBaseUrl() {
        return getInstance().baseUrl;
    }

    public static OkHttpClient getOkHttpClient() {
        return getInstance().okHttpClient;
    }

    /** GETs url (absolute, or relative to the base URL) into a file; see DownloadRequest. */
    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
