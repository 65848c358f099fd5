/*
 * Confirmation screen shown after a task is submitted. initData reads tuid, typeid and auditTime
 * from the launching intent and writes the audit time into the message. It then builds an empty
 * list, its adapter and a two-column grid, and finally requests recommended tasks from
 * Task/RIndex. The response goes to SubmitTaskListSubscriber, and taps on grid items go to
 * SubmitSuccessItemClickListener.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskRecommendAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class SubmitTaskSuccessActivity extends BaseActivity {

    @BindView(R.id.rv)
    PRecyclerView rv;
    @BindView(R.id.msgInfo)
    TextView msgInfo;
    List<TaskBean.TasksBean> tasks;
    TaskRecommendAdapter adapter;
    private String typeId;
    private String taskUid;

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // Sends the taskUid and typeId captured in initData. If an extra was missing, the
        // parameter value is null.
        HttpManager.get("Task/RIndex")
                .params("tuid", taskUid)
                .params("typeid", typeId)
                .<List<TaskBean.TasksBean>>execute(new SubmitTaskTypeToken(this).getType())
                .subscribe(new SubmitTaskListSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("已提交");
        taskUid = getIntent().getStringExtra("tuid");
        typeId = getIntent().getStringExtra("typeid");
        String auditTime = getIntent().getStringExtra("auditTime");
        // A missing auditTime extra is concatenated as the text "null".
        msgInfo.setText("您的信息已提交悬赏主审核\n"+"悬赏主会在"+auditTime+"小时内审核完毕\n"+"请耐心等待！");
        // The adapter is built on this same list object, and both exist before the request is
        // sent.
        tasks = new ArrayList<>();
        adapter = new TaskRecommendAdapter(tasks);
        // Nested scrolling is turned off, presumably so the grid scrolls together with the
        // surrounding layout rather than on its own.
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new SubmitSuccessItemClickListener(this));
        // Called last because the request reads taskUid and typeId, which are assigned above.
        getDataFromServer();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_task_success;
    }
}
