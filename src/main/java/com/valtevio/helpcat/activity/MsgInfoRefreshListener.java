/*
 * Handles pull-to-refresh on the message-detail screen by reloading it.
 */
package com.valtevio.helpcat.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 消息详情下拉刷新监听器
 */
class MsgInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MsgInfoActivity activity;

    MsgInfoRefreshListener(MsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Setting this first makes the record mapper skip rebuilding the black-list action.
        activity.isBlocked = true;
        activity.refresh();
    }
}
