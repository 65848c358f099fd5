/*
 * Pull-to-refresh handler that reloads whatever URL the activity's web view currently shows.
 */
package com.valtevio.helpcat.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class XwWebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final XwWebActivity activity;
    XwWebRefreshListener(XwWebActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onRefresh() {
        activity.webView.loadUrl(activity.webView.getUrl());
    }
}
