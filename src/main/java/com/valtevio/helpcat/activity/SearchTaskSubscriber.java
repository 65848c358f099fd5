/*
 * Fills the search result list. On error it empties the tasks, refreshes the adapter and toasts
 * the error message. On success it hides the history and task panels and shows the recycler view.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;

import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

class SearchTaskSubscriber extends MyProgressSubscriber<List<TaskBean.TasksBean>> {
  final SearchActivity activity;

  SearchTaskSubscriber(SearchActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onError(ApiException e) {
    activity.tasks.clear();
    activity.adapter.notifyDataSetChanged();
    activity.showToast(e.getMessage());
  }

  @Override
  public void onSuccess(List<TaskBean.TasksBean> tasks) {
    // An empty result still switches to the list view, which then shows nothing.
    if (tasks.size() == 0) {
      activity.showToast("暂无数据");
    }
    activity.historyLl.setVisibility(View.GONE);
    activity.rlTask.setVisibility(View.GONE);
    activity.mRecyclerView.setVisibility(View.VISIBLE);
    // Clearing before addAll makes each result replace the previous search instead of appending to
    // it.
    activity.tasks.clear();
    if (tasks != null && tasks.size() > 0) {
      activity.tasks.addAll(tasks);
    }
    activity.adapter.notifyDataSetChanged();
  }
}
