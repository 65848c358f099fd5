/*
 * Item click handler for the search result list that SearchResultSubscriber builds; it moves from
 * the search screen to the detail screen of the tapped task.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;

class TaskItemClickListener implements BaseQuickAdapter.OnItemClickListener {


    final SearchResultSubscriber outer;

    TaskItemClickListener(SearchResultSubscriber outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes outer.activity.pageTasks and its task ID goes to TaskViewActivity
        // as "id".
        Router.newIntent(outer.activity.activity)
                .putInt("id", outer.activity.pageTasks.get(position).getTaskID())
                .to(TaskViewActivity.class)
                .launch();
    }
}
