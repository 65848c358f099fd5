package com.valtevio.helpcat.utils;

import android.webkit.WebViewClient;

/**
 * BaseWebActivity's WebViewClient: with a client set, links open inside the WebView instead of in
 * a browser.
 */
public class TrackingWebViewClient extends WebViewClient {
}
