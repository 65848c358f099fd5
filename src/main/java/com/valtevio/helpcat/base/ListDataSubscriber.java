/*
 * Applies a fetched page to a BaseListActivity's adapter. During a refresh it clears existing
 * items first, it appends non-empty pages, and it ends load-more on an empty page or when the
 * total is under the page size. Errors stop the spinner, undo the page increment and mark the
 * load-more as failed.
 */
package com.valtevio.helpcat.base;

import android.content.Context;

import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

class ListDataSubscriber extends MyProgressSubscriber<List> {
    final BaseListActivity activity;

    ListDataSubscriber(BaseListActivity that, Context context) {
        super(context);
        this.activity = that;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (activity.swipeRefreshLayout.isRefreshing()) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        onComplete();
        activity.page-=1;
        // loadMoreFail lets the adapter offer a retry at the end of the list instead of ending
        // paging.
        activity.adapter.loadMoreFail();
    }

    @Override
    public void onSuccess(List taskList) {
        // A spinner that is still showing marks this as a refresh result, so the old items are
        // dropped.
        if (activity.swipeRefreshLayout.isRefreshing()) {
            activity.adapter.getData().clear();
        }
        if (taskList == null || taskList.isEmpty()) {
            if (activity.swipeRefreshLayout.isRefreshing()) {
                activity.adapter.getItemCount();
                activity.adapter.notifyDataSetChanged();
            }
            activity.adapter.loadMoreEnd();
        } else {
            activity.adapter.addData(taskList);
            activity.adapter.loadMoreComplete();
            // For example, with a page size of 20, a first load of 12 items ends paging. Once the
            // total reaches 20, later short pages no longer trigger this check.
            if (activity.adapter.getData().size() < activity.getPageSize()) {
                activity.adapter.loadMoreEnd();
            }
        }
    }
}
