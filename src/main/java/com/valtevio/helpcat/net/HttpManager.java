/*
 * Builds GET and POST requests for the app's API, reading the auth token and uid from SharedPref.
 * When a uid is stored, the request gets an OkHttp interceptor that sets the Authorization and
 * verno headers, and it carries the uid: as a query parameter for GET, and appended to the URL for
 * POST. With no stored uid, a bare request without those headers is returned. The one-argument
 * overloads only look up the stored token and delegate.
 */
package com.valtevio.helpcat.net;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.kit.Kits;

import com.valtevio.helpcat.base.BaseApplication;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpManager {
    public static GetRequest get(String url) {
        // Token and uid are read on each call, so a login or logout takes effect on the next
        // request built.
        return get(url, SharedPref.getInstance(BaseApplication.getInstance()).getAuthtoken());
    }

    public static PostRequest post(String url) {
        return post(url, SharedPref.getInstance(BaseApplication.getInstance()).getAuthtoken());
    }

    /**
     * authtoken is final because the anonymous interceptor captures it. Each call makes its own
     * interceptor bound to that call's token.
     */
    public static GetRequest get(String url, final String authtoken) {
        // Only whether the token is empty is logged, never its value.
        XLog.d("authtoken：" + (TextUtils.isEmpty(authtoken) ? "empty" : "***"));
        String uid = SharedPref.getInstance(BaseApplication.getInstance()).getUid();
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                // header replaces any existing value of the same name rather than adding a second
                // one. verno is the app's version name, read each time the interceptor runs.
                Request.Builder newRequestBuilder = originalRequest.newBuilder()
                        .header("Authorization", authtoken)
                        .header("verno", Kits.Package.getVersionName(BaseApplication.getInstance()));

                Request newRequest = newRequestBuilder.build();

                return chain.proceed(newRequest);
            }
        };
        //有登录信息
        if (!TextUtils.isEmpty(uid)) {
            // GET sends the uid through params and leaves the given URL unchanged.
            return new CustomGetRequest(url)
                    .addInterceptor(interceptor).params("uid", uid);
        }
        //没登录信息
        return new CustomGetRequest(url);
    }

    public static PostRequest post(String url, final String authtoken) {
        String uid = SharedPref.getInstance(BaseApplication.getInstance()).getUid();
        XLog.d("authtoken：" + (TextUtils.isEmpty(authtoken) ? "empty" : "***"));
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                Request.Builder newRequestBuilder = originalRequest.newBuilder()
                        .header("Authorization", authtoken)
                        .header("verno", Kits.Package.getVersionName(BaseApplication.getInstance()));

                Request newRequest = newRequestBuilder.build();

                return chain.proceed(newRequest);
            }
        };
        //有登录信息
        if (!TextUtils.isEmpty(uid)) {
            // POST appends the uid to the URL, so url /a with uid 42 becomes /a?uid=42 with the
            // interceptor attached.
            return new CustomPostRequest(url + "?uid=" + uid)
                    .addInterceptor(interceptor);
        }
        //没登录信息
        return new CustomPostRequest(url);
    }
}
