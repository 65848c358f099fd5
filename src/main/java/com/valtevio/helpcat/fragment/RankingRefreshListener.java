/*
 * On swipe, turns the refresh indicator off at once and then asks the ranking fragment to reload,
 * so the swipe indicator is already hidden during the reload.
 */
package com.valtevio.helpcat.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 排行榜刷新监听
 */
class RankingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RankingFragment fragment;

    RankingRefreshListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.getDataFromServer();
    }
}
