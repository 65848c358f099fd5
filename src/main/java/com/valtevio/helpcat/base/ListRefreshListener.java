/*
 * Passes a swipe-to-refresh gesture to the activity's refresh(), which resets to page 1 and
 * requests it again.
 */
package com.valtevio.helpcat.base;

import android.support.v4.widget.SwipeRefreshLayout;

class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseListActivity activity;

    ListRefreshListener(BaseListActivity $this) {
        this.activity = $this;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
