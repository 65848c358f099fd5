/*
 * Callback for WebView events: whether to override a URL load, page start and finish, and load
 * errors with their code, description and failing URL.
 */
package com.valtevio.helpcat.utils;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewCallback {
    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedErro(WebView view, int errorCode, String description, String failingUrl);
}
