/*
 * A picker that lists tasks from the refresh task endpoint and returns the tapped one as a result.
 * BaseListActivity drives loading and display through createAdapter and requestData. onItemClick
 * puts the task's title and id under "title" and "taskID" with RESULT_OK and closes.
 * SetRefreshActivity launches this with request code 101 and reads those extras.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.RefreshAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.bean.RefreshBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

public class SelectRefreshTaskActivity extends BaseListActivity<RefreshBean.TasksBean> {


    @Override
    protected BaseQuickAdapter createAdapter(List<RefreshBean.TasksBean> datas) {
        return new RefreshAdapter(datas, true);
    }

    @Override
    protected Observable<List<RefreshBean.TasksBean>> requestData(int pageNumber) {
        // pageNumber is not sent, so every page request fetches the same full list.
        return HttpManager.get("Refresh/Tasks")
                .execute(new RefreshTaskListToken(this).getType());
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
