/*
 * Lets HomeFragment's swipe-to-refresh work only while the app bar is fully expanded.
 */
package com.valtevio.helpcat.fragment;

import android.support.design.widget.AppBarLayout;

class HomeAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private int offset = 0;
    final HomeFragment fragment;

    HomeAppBarOffsetListener(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
        this.offset = 0;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully expanded; any other offset disables refreshing, unless a refresh is
        // already running, in which case it stays enabled.
        if (Math.abs(verticalOffset) == 0) {
            fragment.mSwipeRefreshLayout.setEnabled(true);
        } else if (!fragment.mSwipeRefreshLayout.isRefreshing()) {
            fragment.mSwipeRefreshLayout.setEnabled(false);
        }
    }
}
