/*
 * Reports 1 to the page by calling its JavaScript function CheckInstall_Return in the activity's
 * WebView. It then logs the URL with "...1" appended under the tag "CheckInstall:".
 */
package com.valtevio.helpcat.activity;

import android.util.Log;

class XwWebCheckInstallOkRunnable implements Runnable {
  final XwWebActivity activity;
  
  final String url;
  
  XwWebCheckInstallOkRunnable(XwWebActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }
  
  public void run() {
    this.activity.webView.loadUrl("javascript:CheckInstall_Return(1)");
    String str = this.url;
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(str);
    stringBuilder.append("...1");
    Log.i("CheckInstall:", stringBuilder.toString());
  }
}
