/*
 * On swipe-to-refresh, stops ShareFragment's spinner at once and then reloads its data through
 * getDataFromServer.
 */
package com.valtevio.helpcat.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ShareRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShareFragment fragment;

    ShareRefreshListener(ShareFragment shareFragment) {
        this.fragment = shareFragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.getDataFromServer();
    }
}
