/*
 * Chrome client for the activity's WebView. It shows JavaScript alerts as long toasts and ties the
 * pull-to-refresh spinner to page load progress.
 */
package com.valtevio.helpcat.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

class XwWebChromeClient extends WebChromeClient {
  final XwWebActivity activity;
  
  XwWebChromeClient(XwWebActivity activity) {
    this.activity = activity;
  }
  
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    Toast.makeText(this.activity.activity, message, 1).show();
    // Confirming the result and returning true stops the WebView from showing its own alert dialog
    // and lets the page's script continue.
    result.confirm();
    return true;
  }
  
  public void onProgressChanged(WebView view, int newProgress) {
    // At 100 the spinner stops. Any lower value starts it only if it is not already running.
    if (newProgress == 100) {
      this.activity.refreshLayout.setRefreshing(false);
    } else if (!this.activity.refreshLayout.isRefreshing()) {
      this.activity.refreshLayout.setRefreshing(true);
    } 
    super.onProgressChanged(view, newProgress);
  }
}
