/*
 * Swipe-to-refresh callback for TaskManageViewActivity: each pull-down gesture calls
 * getDataFromServer to fetch the data again.
 */
package com.valtevio.helpcat.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class TaskManageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    final TaskManageViewActivity activity;

    TaskManageRefreshListener(TaskManageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.getDataFromServer();
    }
}
