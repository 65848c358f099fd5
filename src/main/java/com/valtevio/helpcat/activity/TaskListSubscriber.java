/*
 * Receives the top-list response and appends it to the activity's topList, then redraws it with
 * showTopList.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.TopBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.List;

class TaskListSubscriber extends MyProgressSubscriber<List<TopBean>> {
    final TaskListActivity activity;
    TaskListSubscriber(TaskListActivity _outer_, Context context) {
        super(context);
        this.activity = _outer_;
    }
    @Override
    public void onSuccess(List<TopBean> p0) {
        // addAll appends, and nothing here clears topList first, so each call adds to what it
        // already holds.
        activity.topList.addAll(p0);
        activity.showTopList();
    }
}
