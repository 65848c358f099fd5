/*
 * Forwards the adapter's end-of-list load request to the activity's loadMore(), which advances
 * page and requests that page.
 */
package com.valtevio.helpcat.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ListLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final BaseListActivity activity;

    ListLoadMoreListener(BaseListActivity $this) {
        this.activity = $this;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadMore();
    }
}
