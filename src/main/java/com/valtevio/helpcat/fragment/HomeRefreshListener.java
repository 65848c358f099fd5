/*
 * On pull-to-refresh, reloads the home fragment's server data and then its task index, calling
 * both in that order every time.
 */
package com.valtevio.helpcat.fragment;

import com.valtevio.helpcat.view.refresh.MySwipeRefreshLayout;

/**
 * 首页刷新监听
 */
class HomeRefreshListener implements MySwipeRefreshLayout.RefreshListener {
    HomeFragment homeFragment;

    HomeRefreshListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onRefresh() {
        homeFragment.getDataFromServer();
        homeFragment.loadTaskIndex();
    }

}
