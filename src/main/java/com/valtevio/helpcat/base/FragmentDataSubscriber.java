/*
 * Receives a page of items for a BaseListFragment and writes it into the fragment's adapter.
 * During a refresh (spinner showing) it clears old items first, and an empty page or a total below
 * the page size ends load-more. On an API error it stops the spinner, steps page back by one and
 * ends paging.
 */
package com.valtevio.helpcat.base;

import android.content.Context;

import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

class FragmentDataSubscriber extends MyProgressSubscriber<List> {
    final BaseListFragment fragment;

    FragmentDataSubscriber(BaseListFragment that, Context context) {
        super(context);
        this.fragment = that;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Assumes swipeRefreshLayout is bound. onError also calls this method to stop the spinner.
        if (fragment.swipeRefreshLayout.isRefreshing()) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        onComplete();
        fragment.page-=1;
        fragment.adapter.loadMoreEnd();
    }

    @Override
    public void onSuccess(List taskList) {
        if (fragment.swipeRefreshLayout.isRefreshing()) {
            fragment.adapter.getData().clear();
        }
        if (taskList == null || taskList.isEmpty()) {
            if (fragment.swipeRefreshLayout.isRefreshing()) {
                fragment.adapter.getItemCount();
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.adapter.loadMoreEnd();
        } else {
            fragment.adapter.addData(taskList);
            fragment.adapter.loadMoreComplete();
            // Compares the total count, not the size of this page, with the page size. For
            // example, with a page size of 20, a first page of 12 items ends paging.
            if (fragment.adapter.getData().size() < fragment.getPageSize()) {
                fragment.adapter.loadMoreEnd();
            }
        }
    }
}
