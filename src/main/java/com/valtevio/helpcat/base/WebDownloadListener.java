/*
 * Forwards each WebView download request to the activity's onDownloadUrl, passing only the URL.
 * The user agent, content disposition, MIME type and length are dropped.
 */
package com.valtevio.helpcat.base;

import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {
    final BaseWebActivity activity;
    WebDownloadListener(BaseWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.onDownloadUrl(url);
    }
}
