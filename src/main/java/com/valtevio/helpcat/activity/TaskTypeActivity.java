/*
 * Lets the user choose which kind of task to publish and opens the matching publish screen.
 * getDataFromServer requests the type list from "Task/Types" and hands it to TaskTypeSubscriber,
 * while taskTypes holds the TaskTypeBean.TaskTypesBean entries that clicks search by type name.
 * Most entries open TaskPostBaseActivity with the Chinese type name as the "type" extra, plus the
 * matching bean when one is found. The browse entry opens TaskSharePublishActivity only when a
 * bean matches, and the attention icon opens BindingwxActivity.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.base.BaseActivity;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeActivity extends BaseActivity {


    @BindView(R.id.verify)
    LinearLayout verify;
    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.weChat)
    LinearLayout weChat;
    @BindView(R.id.follow)
    LinearLayout follow;
    @BindView(R.id.browse)
    LinearLayout browse;
    @BindView(R.id.vote)
    LinearLayout vote;
    @BindView(R.id.register)
    LinearLayout register;
    @BindView(R.id.download)
    LinearLayout download;
    @BindView(R.id.business)
    LinearLayout business;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.other)
    LinearLayout other;
    @BindView(R.id.attention)
    ImageView attention;
    @BindView(R.id.hint)
    TextView hint;
    /**
     * Name of the last chosen type. It must equal a bean's getTypeName() exactly for that bean to
     * be passed on.
     */
    private String selectedType;
    /**
     * Searched on every click, so a click made before any entries exist finds no match.
     */
    List<TaskTypeBean.TaskTypesBean> taskTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_type;
    }

    @Override
    protected void getDataFromServer() {
        super.getDataFromServer();
        // The "t" parameter is sent as the string "2", and the parsed TaskTypeBean goes to
        // TaskTypeSubscriber with this activity.
        HttpManager.get("Task/Types")
                .params("t", "2")
                .execute(TaskTypeBean.class)
                .subscribe(new TaskTypeSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("选择发布的类型");
        // Created before the request is sent, so early clicks loop over an empty list rather than
        // a null one.
        taskTypes = new ArrayList<>();
        getDataFromServer();
        hint.setText("⊙禁止发布诱导分享的任务\n" +
                "⊙禁止发布有欺诈性质的任务\n" +
                "⊙禁止发布与本平台同类性质的功能软件\n" +
                "⊙禁止发布黄赌毒及政治等法律所禁止的内容");
    }

    @OnClick({R.id.verify, R.id.collect, R.id.weChat,
            R.id.follow, R.id.browse, R.id.vote,
            R.id.share, R.id.business, R.id.download,
            R.id.register, R.id.attention, R.id.other})
    public void onViewClicked(View view) {
        // Built before the switch but started only for the generic types. The browse and attention
        // cases return without using it.
        Intent intent = new Intent(activity, TaskPostBaseActivity.class);
        switch (view.getId()) {
            case R.id.verify:
                intent.putExtra("type", "认证绑卡");
                selectedType = "认证绑卡";
                break;
            case R.id.collect:
                intent.putExtra("type", "简单采集");
                selectedType = "简单采集";
                break;
            case R.id.weChat:
                intent.putExtra("type", "特单任务");
                selectedType = "特单任务";
                break;
            case R.id.follow:
                intent.putExtra("type", "简单关注");
                selectedType = "简单关注";
                break;
            case R.id.browse:
                // The share screen needs its bean, so when no entry is named "转发阅读" the tap does
                // nothing. It is launched without a "type" extra, so that screen falls back to
                // publish type 1.
                selectedType = "转发阅读";
//                自定义界面
                TaskTypeBean.TaskTypesBean taskTypes = null;
                for (TaskTypeBean.TaskTypesBean taskType : this.taskTypes) {
                    if (selectedType.equals(taskType.getTypeName())) {
                        taskTypes = taskType;
                        break;
                    }
                }
                if (taskTypes != null) {
                    Router.newIntent(activity)
                            .putSerializable("bean", taskTypes)
                            .to(TaskSharePublishActivity.class)
                            .launch();
                }
                return;
            case R.id.vote:
                intent.putExtra("type", "简单投票");
                selectedType = "简单投票";
                break;
            case R.id.share:
                intent.putExtra("type", "简单转发");
                selectedType = "简单转发";
                break;
            case R.id.register:
                intent.putExtra("type", "账号注册");
                selectedType = "账号注册";
                break;
            case R.id.download:
                intent.putExtra("type", "下载APP");
                selectedType = "下载APP";
                break;
            case R.id.business:
                intent.putExtra("type", "电商相关");
                selectedType = "电商相关";
                break;
            // Opens the binding screen without setting selectedType, and returns before the lookup
            // below.
            case R.id.attention:
                Router.newIntent(activity)
                        .to(BindingwxActivity.class)
                        .launch();
                return;
            case R.id.other:
                intent.putExtra("type", "长单任务");
                selectedType = "长单任务";
                break;
        }
        // Unlike browse, a missing match is allowed here, and TaskPostBaseActivity then starts
        // with only the "type" extra. Example: tapping verify while taskTypes is empty still
        // launches it with "认证绑卡".
        TaskTypeBean.TaskTypesBean temp = null;
        for (TaskTypeBean.TaskTypesBean taskType : taskTypes) {
            if (selectedType.equals(taskType.getTypeName())) {
                temp = taskType;
                break;
            }
        }
        if (temp != null) {
            intent.putExtra("bean", temp);
        }
        startActivity(intent);
    }
}
