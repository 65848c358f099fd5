/*
 * Bridges a swipe-to-refresh gesture to the owning fragment, so each pull calls its
 * getDataFromServer.
 */
package com.valtevio.helpcat.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MyFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyFragment fragment;

    MyFragmentRefreshListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.getDataFromServer();
    }
}
