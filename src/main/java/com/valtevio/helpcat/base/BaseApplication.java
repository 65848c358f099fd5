package com.valtevio.helpcat.base;

import android.app.Application;
import android.text.TextUtils;

import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.ClipboardWatcher;
import com.zhouyou.http.EasyHttp;

/**
 * The app's Application: watches the clipboard for shared task codes and sets up the HTTP client.
 * The system property helpcat.server (e.g. http://127.0.0.1:PORT/) points the API and the CDN (its
 * object storage's bucket, as App/Index's CdnDomain) at that server instead of the fixed hosts.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ClipboardWatcher(false));
        String baseUrl = AppConstants.API_BASE_URL;
        String server = System.getProperty("helpcat.server");
        if (!TextUtils.isEmpty(server)) {
            baseUrl = server + "api/";
            AppConstants.CDN_BASE_URL = server + "slbimg/";
        }
        EasyHttp.init(this);
        EasyHttp.getInstance().setBaseUrl(baseUrl);
    }
}
