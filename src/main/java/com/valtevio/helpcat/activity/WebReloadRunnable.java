/*
 * Reloads the page in XwWebActivity's webView whenever the runnable is run.
 */
package com.valtevio.helpcat.activity;

class WebReloadRunnable implements Runnable {
    final XwWebActivity activity;

    WebReloadRunnable(XwWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.reload();
    }
}
