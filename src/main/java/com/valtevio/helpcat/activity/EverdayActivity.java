/*
 * Shows the daily task list. initData hides the toolbar, builds the adapter over the shared tasks
 * list and then fetches tasks, and EverdayTasksSubscriber fills that same list and the two count
 * labels. A tap on a row's child view submits the task when its status is 1 and otherwise claims
 * its reward. Each action is a JSON post of device info plus the task id, and a separate
 * subscriber handles each reply. Users who are not logged in are sent to login instead.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.view.recyclerview.PRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.EverdayAdapter;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.EverdayBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.StateView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class EverdayActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The adapter holds this same list object, and EverdayTasksSubscriber clears and refills it in
     * place, so it must never be replaced with a new list.
     */
    List<EverdayBean.TasksBean> tasks;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.task_count_tv)
    TextView taskCountTv;
    @BindView(R.id.price_count_tv)
    TextView priceCountTv;
    @BindView(R.id.recyclerview)
    PRecyclerView recyclerview;
    @BindView(R.id.mytitleBar)
    LinearLayout mytitleBar;
    EverdayAdapter adapter;
    /**
     * Passed to the adapter when it is built and again through setState after each load. Nothing
     * in this class changes it from 1.
     */
    int state = 1;

    private void initRecyclerView() {
        tasks = new ArrayList<>();
        recyclerview.verticalLayoutManager(activity);
        adapter = new EverdayAdapter(tasks, state);
        // The adapter shows this StateView while tasks is empty, for example before the first
        // reply arrives.
        StateView stateView = new StateView(this);
        adapter.setEmptyView(stateView);
        adapter.setOnItemChildClickListener(this);
        recyclerview.setAdapter(adapter);
        // Nested scrolling is turned off and the list cannot take focus, so it scrolls with its
        // parent instead of on its own.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setFocusable(false);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
    }


    @Override
    protected void getDataFromServer() {
        // Asks for the daily tasks with type 4. The reply is parsed as EverdayBean and handed to
        // EverdayTasksSubscriber.
        HttpManager.get("User/UTodayTasks")
                .params("type", "4")
                .execute(EverdayBean.class)
                .subscribe(new EverdayTasksSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setHideToolBar();
        // This must run before getDataFromServer, because the subscriber writes into tasks and
        // adapter, which are null until now.
        initRecyclerView();
        getDataFromServer();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_everday;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (isLogin()) {
            // position indexes tasks directly, which works because the adapter shows this same
            // list.
            if (tasks.get(position).getStatus() == 1) {
                //做任务
                submitTask(tasks.get(position).getTaskID());
            } else {
                claimReward(tasks.get(position).getTaskID());
            }
        } else {
            startLoginActivity();
        }
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }

    //提交日常任务
    private void submitTask(int tasID) {
        DeviceInfoJson deviceInfoJson = new DeviceInfoJson(activity);
        try {
            // A JSONException is only printed, and the post is sent either way.
            deviceInfoJson.put("taskid", tasID);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The reply is read as a plain String; EverdayClaimSubscriber handles the outcome.
        HttpManager.post("User/SetTodayRun")
                .upJson(deviceInfoJson.toString())
                .execute(String.class)
                .subscribe(new EverdayClaimSubscriber(this, activity));
    }


    //领取奖励
    private void claimReward(int tasID) {
        DeviceInfoJson deviceInfoJson = new DeviceInfoJson(activity);
        try {
            deviceInfoJson.put("taskid", tasID);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Same request body as submitTask, but sent to the reward endpoint, with the reply handled
        // by EverdayRewardSubscriber.
        HttpManager.post("User/SetTodayReward")
                .upJson(deviceInfoJson.toString())
                .execute(String.class)
                .subscribe(new EverdayRewardSubscriber(this, activity));
    }
}
