package com.valtevio.helpcat.utils;

import android.widget.Toast;

import com.valtevio.helpcat.base.BaseApplication;

/**
 * Short toasts on the application context, so callers without an activity can show one.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        // Must be called on a thread with a Looper, normally the main thread, and only after
        // BaseApplication.onCreate.
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
