/*
 * Base activity that hosts a WebView and a ProgressBar from the layout. initData looks up both
 * views, applies the settings, and installs three things: a download listener that forwards URLs
 * to onDownloadUrl, a ProgressWebChromeClient bound to the bar, and a TrackingWebViewClient.
 * Content arrives through loadData for HTML fragments or through loadUrl for addresses. The
 * lifecycle overrides pause, resume and destroy the WebView along with the activity.
 */
package com.valtevio.helpcat.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.droidlover.xdroidmvp.log.XLog;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.utils.ProgressWebChromeClient;
import com.valtevio.helpcat.utils.TrackingWebViewClient;

public abstract class BaseWebActivity extends BaseActivity {

    protected TrackingWebViewClient webViewClient;
    public WebView webView;
    protected ProgressBar progressBar;
    protected ProgressWebChromeClient chromeClient;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both views must exist in the subclass's layout; a missing webView fails at the settings
        // call below.
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        configureSettings(webView.getSettings());
        webView.setDownloadListener(new WebDownloadListener(this));
        chromeClient = new ProgressWebChromeClient(progressBar);
        webView.setWebChromeClient(chromeClient);
        webViewClient = new TrackingWebViewClient();
        webView.setWebViewClient(webViewClient);
    }
    /**
     * WebDownloadListener calls this with each download URL. It does nothing here unless a
     * subclass in this package overrides it.
     */
    void onDownloadUrl(String url){

    }
    public void loadData(String content) {
        // Wraps the fragment in a full page with a fixed 0.8 viewport scale, images at 98% width
        // and a white body style, so partial HTML renders the same way each time.
        content = "<html><meta name=\"viewport\" content=\"width=device-width,initial-scale=0.8, minimum-scale=0.8, maximum-scale=0.8, user-scalable=no\"/><style type=\"text/css\">img{width:98%}\n" +
                "body{background-color:#ffffff;font-weight:normal;color:#404040;line-height:20px;margin:10px;padding:0px;}\n" +
                "</style><body>" + content + "</body></html>";
        // With a null base URL, the WebView uses about:blank, so relative paths in the content
        // have no site to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    public void loadUrl(String url) {
        XLog.d("加载链接："+url);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeAllViews();
            // The parent's removeAllViews detaches every child of the parent, not only the
            // WebView. The WebView is destroyed afterward, and the field is then set to null so a
            // later check sees no view.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView pauses after the activity does, and onResume resumes it before super, which
        // mirrors this order.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    @SuppressLint("NewApi")
    private void configureSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
    }
}
