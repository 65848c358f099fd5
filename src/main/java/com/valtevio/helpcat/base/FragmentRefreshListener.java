/*
 * Passes a swipe-to-refresh gesture to the fragment's refresh(), which resets to page 1 and
 * fetches again.
 */
package com.valtevio.helpcat.base;

import android.support.v4.widget.SwipeRefreshLayout;

class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseListFragment fragment;

    FragmentRefreshListener(BaseListFragment $this) {
        this.fragment = $this;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
