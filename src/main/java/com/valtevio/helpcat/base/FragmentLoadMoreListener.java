/*
 * Forwards the adapter's end-of-list load request to the fragment's loadMore(), which advances
 * page and fetches that page.
 */
package com.valtevio.helpcat.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

class FragmentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final BaseListFragment fragment;

    FragmentLoadMoreListener(BaseListFragment $this) {
        this.fragment = $this;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadMore();
    }
}
