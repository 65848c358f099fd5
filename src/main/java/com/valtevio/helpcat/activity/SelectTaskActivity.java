/*
 * A picker that lists tasks taken from the top-info banner response. BaseListActivity fills the
 * list through createAdapter and requestData. Tapping a task returns its title and id under
 * "title" and "taskID" with RESULT_OK, then closes the screen.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.TaskListAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.StickBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

public class SelectTaskActivity extends BaseListActivity<TaskBean.TasksBean> {

    @Override
    protected BaseQuickAdapter createAdapter(List<TaskBean.TasksBean> datas) {
        return new TaskListAdapter(datas);
    }

    @Override
    protected Observable<List<TaskBean.TasksBean>> requestData(int pageNumber) {
        // The response arrives as a StickBean, and StickTaskMapper, given this activity, turns it
        // into the observable task list. pageNumber is ignored, so each page request repeats the
        // same call.
        return HttpManager.get("Banner/TopInfo")
                .execute(StickBean.class)
                .flatMap(new StickTaskMapper(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("选择任务");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        int taskId = getItem(position).getTaskID();
        String title = getItem(position).getTitle();

        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("taskID", taskId);
        setResult(RESULT_OK, intent);
        finish();

    }

}
