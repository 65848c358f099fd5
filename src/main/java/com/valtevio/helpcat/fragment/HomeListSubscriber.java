/*
 * Progress-showing subscriber for the home task list request. On success it stops the
 * pull-to-refresh spinner and replaces the adapter's whole data set with the received tasks,
 * discarding the previous list.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.List;

class HomeListSubscriber extends MyProgressSubscriber<List<TaskBean.TasksBean>> {
    final HomeFragment fragment;

    HomeListSubscriber(HomeFragment homeFragment, Context context) {
        super(context);
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(List<TaskBean.TasksBean> tasks) {
        this.fragment.mSwipeRefreshLayout.setRefreshing(false);
        this.fragment.taskAdapter.setNewData(tasks);
    }
}
