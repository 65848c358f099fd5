/*
 * Runs the page's JavaScript function startDownApp() in the web view of the owner's activity.
 */
package com.valtevio.helpcat.activity;

class TaskViewDownloadRunnable implements Runnable {
    final XwWebDownloadClickListener owner;
    TaskViewDownloadRunnable(XwWebDownloadClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.activity.webView.loadUrl("javascript:startDownApp()");
    }
}
