/*
 * Handles a successful search. It appends the found tasks to the activity's pageTasks list, then
 * builds a fresh TaskListAdapter with a header view and attaches it to rlTask. Item clicks go to
 * TaskItemClickListener.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.bean.DiscoverBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class SearchResultSubscriber extends MyProgressSubscriber<DiscoverBean> {


    final SearchActivity activity;

    SearchResultSubscriber(SearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DiscoverBean bean) {
        // An empty result shows a toast, but the adapter below is still rebuilt and attached.
        if (bean.getTasks().size() == 0) {
            activity.showToast("暂无数据");
        }
        // Results are appended rather than replacing pageTasks, so earlier results stay in the
        // list.
        activity.pageTasks.addAll(bean.getTasks());
        View head = LayoutInflater.from(activity.activity).inflate(R.layout.search_task_header, null);
        activity.pageTaskAdapter = new TaskListAdapter(R.layout.item_discover, activity.pageTasks);
        activity.pageTaskAdapter.addHeaderView(head);
        activity.pageTaskAdapter.setHeaderAndEmpty(true);
        activity.rlTask.verticalLayoutManager(activity.activity);
        activity.rlTask.setAdapter(activity.pageTaskAdapter);
        activity.pageTaskAdapter.setOnItemClickListener(new TaskItemClickListener(this));
    }
}
