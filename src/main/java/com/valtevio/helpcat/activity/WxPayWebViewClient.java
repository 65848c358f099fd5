package com.valtevio.helpcat.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The pay page hands over to the WeChat app through a weixin:// link; other links load in place.
 */
class WxPayWebViewClient extends WebViewClient {
    final WxPayWebActivity activity;

    WxPayWebViewClient(WxPayWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix match is case-sensitive.
        if (url.startsWith("weixin://")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                activity.showToast("请先安装微信");
            }
            return true;
        }
        // Returning false lets the WebView load the link in place.
        return false;
    }
}
