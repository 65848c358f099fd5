/*
 * Shows pin slots in two grids, rvHome and rvTask, each backed by its own list and
 * StickTaskAdapter. initData builds the grids once. loadInfos fetches Banner/Infos on every
 * onResume, so the data is requested again each time the screen comes back into view.
 * StickManageSubscriber receives the StickManageBean reply.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.StickTaskAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.StickManageBean;
import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.ArrayList;
import java.util.List;

 public class StickManageActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_home)
    PRecyclerView rvHome;
    @BindView(R.id.rv_task)
    PRecyclerView rvTask;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;

    List<TaskBean.TasksBean> homeTaskList;
    List<TaskBean.TasksBean> taskList;
    StickTaskAdapter homeAdapter;
    StickTaskAdapter taskAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("全天置顶");

        tvDate.setText("-全天置顶预售-");
        initRecyclerViews();

    }

    private void loadInfos() {
        HttpManager.get("Banner/Infos").execute(StickManageBean.class).subscribe(new StickManageSubscriber(this, activity));
    }


    private void initRecyclerViews() {
        homeTaskList = new ArrayList<>();
        homeAdapter = new StickTaskAdapter(homeTaskList);

        // two-column grid
        rvHome.gridLayoutManager(activity,2);
        rvHome.setAdapter(homeAdapter);


        taskList = new ArrayList<>();
        taskAdapter = new StickTaskAdapter(taskList);

        rvTask.gridLayoutManager(activity,2);
        rvTask.setAdapter(taskAdapter);

        // Listeners are set only after both adapters exist. Each grid gets its own listener class,
        // and both are given this activity.
        homeAdapter.setOnItemClickListener(new StickManageTaskClickListener(this));
        taskAdapter.setOnItemClickListener(new StickManageEmptyClickListener(this));
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_stick_location;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes both grids after returning from another
        // screen, at the cost of one request on every resume.
        loadInfos();
    }
}
