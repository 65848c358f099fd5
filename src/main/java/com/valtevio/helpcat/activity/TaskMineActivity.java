/*
 * Shows the user's own tasks as a paged list and drives the actions on each row. requestData
 * fetches one page from UserTask/Index filtered by taskType, and createAdapter hands the same type
 * to the adapter. The row buttons then branch on taskType and each task's status to open another
 * screen, post a cancel, claim a red packet, or show a confirm or comment dialog. Screens started
 * with request code 1001 cause a refresh on return. The confirm and comment dialogs are built once
 * and reused, with their content and button listeners reset on each showing.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskMineAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.TaskMineBean;
import com.valtevio.helpcat.net.HttpManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:任务列表页
 */

public class TaskMineActivity extends BaseListActivity<TaskMineBean.TasksBean> {

    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.mytoolbar)
    Toolbar mytoolbar;
    @BindView(R.id.tabTaskNO)
    RadioButton tabTaskNO;
    @BindView(R.id.tabTaskYES)
    RadioButton tabTaskYES;
    @BindView(R.id.tabTaskING)
    RadioButton tabTaskING;
    @BindView(R.id.tabTaskGroup)
    RadioGroup tabTaskGroup;
    /**
     * Built lazily on the first confirm and then reused; confirmView is kept so each call can
     * rewrite the message and the positive-button listener.
     */
    AlertDialog confirmDialog;
    private View confirmView;
    @BindView(R.id.titleName)
    TextView titleName;
    /**
     * Shared by both showCommentDialog overloads: whichever runs first inflates commentView and
     * installs its radio-group listener, and the other overload only reconfigures that same view.
     */
    AlertDialog commentDialog;
    private View commentView;

    @Override
    public int getOptionsMenuId() {
        return R.menu.task_rule;
    }

    /**
     * The base toolbar is hidden and the layout's own toolbar becomes the action bar with an empty
     * title; the visible title goes into titleName instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setHideToolBar();
        mytoolbar.setTitle("");
        mytoolbar.setOverflowIcon(ContextCompat.getDrawable(this,R.drawable.icon_menue));
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new TaskMineBackListener(this));
        titleName.setText("我的任务");
        // Starts on the in-progress tab; the tab-change listener is attached separately in
        // onPostInit.
        tabTaskING.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code given to the complaint and redo screens below; any return on it
        // reloads the list, whatever resultCode is.
        if (requestCode == 1001) {
            refresh();
        }
    }


    /**
     * Current list filter: sent as the type parameter of each page request and passed to new
     * adapters. Rows treat 1 and 2 differently, and 2 is the red-packet case in the branch below.
     */
    int taskType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_mine;
    }

    /**
     * Handles the three row buttons; for taskComment the outcome depends on the row's status,
     * traced through the two switches below.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            case R.id.taskComment:
                // In type 2, a button labelled 查看评价 only loads the existing comment and skips the
                // status logic.
                if (taskType == 2) {
                    String text = ((TextView) view).getText().toString();
                    if ("查看评价".equals(text)) {
                        loadComment(position);
                        return;
                    }
                }
                int action = 1;//0不处理 2直接放弃 其他先弹确认框
                // Example: status 1 sets action 2 and cancels at once with no dialog; status 2
                // keeps action 1 and asks to delete; status 5 sets action 3 and asks to abandon;
                // statuses 4 and 6 open the comment form; any other status sets action 0 and does
                // nothing.
                switch (getItem(position).getStatus()) {
                    case 1:
                        action = 2;
                        break;
                    case 2:
                        break;
                    case 4:
                        showCommentDialog(position);
                        return;
                    case 5:
                        action = 3;
                        break;
                    case 6:
                        showCommentDialog(position);
                        return;
                    default:
                        action = 0;
                        break;
                }
                switch (action) {
                    case 0://正常流程

                        break;
                    case 2://放弃
                        // Action 2 is passed on as the cancel type, and the two IDs are turned
                        // into strings by concatenation before going into the request.
                        cancelTask(position, action, getItem(position).getTUID() + "", getItem(position).getTaskID() + "");
                        break;
                    default:
                        showConfirmDialog(action, position);
                        break;
                }
                break;
            case R.id.taskReport://查看投诉详情or申请投诉
                // Complaints apply only in type 1 and only to status 5 or 6. An existing complaint
                // (isComplain 1) opens the detail screen without extras; otherwise the complaint
                // form gets TUID as id, the row's UID as cuid and type 2, and returns on 1001.
                if (taskType == 1) {
                    if (getItem(position).getStatus() == 5
                            || getItem(position).getStatus() == 6) {
                        if (getItem(position).getIsComplain() == 1) {//查看投诉详情
                            Router.newIntent(activity)
                                    .to(TaskReportActivity.class)
                                    .launch();
                        } else {
                            Router.newIntent(activity)
                                    .requestCode(1001)
                                    .putInt("id", getItem(position).getTUID())
                                    .putInt("cuid", getItem(position).getUID())
                                    .putInt("type", 2)
                                    .to(TaskPostReportActivity.class)
                                    .launch();
                        }
                    }
                } else if (taskType == 2) {//红包
                    // redStatus 0 opens the packet screen; any other value tries to claim the
                    // packet for this row.
                    if (getItem(position).getRedStatus() == 0) {
                        Router.newIntent(activity)
                                .to(PackageActivity.class)
                                .launch();
                    } else {
                        receiveRedPacket(position);
                    }
                }
                break;
            case R.id.taskRepeat://复做
                // Opens the task screen with isRApply 1 as a redo; returning on 1001 refreshes the
                // list.
                Router.newIntent(activity)
                        .requestCode(1001)
                        .putInt("id", getItem(position).getTaskID())
                        .putInt("tuid", getItem(position).getTUID())
                        .putInt("isRApply", 1)
                        .to(TaskViewActivity.class)
                        .launch();
                break;
        }
    }

    /**
     * Fetches the comment already saved for this row's TUID; the response goes to
     * MineTaskSubscriber, which is given this activity.
     */
    private void loadComment(int position) {
        HttpManager.get("Comment/CurComment")
                .params("tuid", getItem(position).getTUID() + "")
                .execute(String.class)
                .subscribe(new MineTaskSubscriber(this, activity));
    }

    /**
     * 拆红包
     */
    private void receiveRedPacket(int position) {
        // DeviceInfoJson is a JSONObject built from the activity, so TaskID and TRedID are added
        // alongside whatever it already holds; a JSONException is only printed and the request is
        // still posted.
        JSONObject requestJs = new DeviceInfoJson(activity);
        try {
            requestJs.put("TaskID", getItem(position).getTaskID());
            requestJs.put("TRedID", getItem(position).getTRedID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Red/Receive")
                .upJson(requestJs.toString())
                .execute(String.class)
                .subscribe(new TaskMineRedPacketSubscriber(this,activity,position));
    }


    /**
     * A plain row tap opens the task screen without a request code, so coming back does not
     * refresh the list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Router.newIntent(activity)
                .putInt("id", getItem(position).getTaskID())
                .putInt("tuid", getItem(position).getTUID())
                .to(TaskViewActivity.class)
                .launch();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        tabTaskGroup.setOnCheckedChangeListener(new TaskMineTabChangeListener(this));

    }

    /**
     * taskType is read on each call, so a page requested after taskType changes uses the new
     * filter; TaskMineMapper turns the TaskMineBean response into the row list.
     */
    @Override
    protected io.reactivex.Observable<List<TaskMineBean.TasksBean>> requestData(int page) {

        return HttpManager.get("UserTask/Index")
                .params("page", "" + page)
                .params("type", "" + taskType)
                .execute(TaskMineBean.class)
                .flatMap(new TaskMineMapper(this));
    }

    @Override
    protected BaseQuickAdapter createAdapter(List data) {
        // taskType is copied into the adapter when it is created; a later change to the field does
        // not reach an existing adapter.
        return new TaskMineAdapter(data, taskType);
    }

    /**
     * 提交删除或放弃任务的请求
     *
     * @param position
     * @param cancelType       1删除 2放弃
     */
    final void cancelTask(int position, int cancelType, String TUID, String TaskId) {
        // cancelType goes out as Type and is also handed to TaskMineActionSubscriber, so the
        // response handling knows which kind of cancel was sent.
        JSONObject requestJs = new DeviceInfoJson(activity);
        try {
            requestJs.put("Type", cancelType);
            requestJs.put("TUID", TUID);
            requestJs.put("TaskID", TaskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("UserTask/Cancel")
                .upJson(requestJs.toString())
                .execute(String.class)
                .subscribe(new TaskMineActionSubscriber(this,activity,cancelType));

    }

    /**
     * 弹出dialog进行confirm
     *
     * @param position
     * @param dialogType 1删除记录 其他放弃任务
     */
    private void showConfirmDialog(int dialogType, int position) {
        // Only the first call builds the dialog and its dismiss button; later calls reuse it. The
        // message and positive listener are set on every call so they match this row. From
        // onItemChildClick, dialogType is 1 (status 2, delete text) or 3 (status 5, abandon text).
        // Back and outside taps do not close it.
        if (confirmDialog == null) {
            confirmView = View.inflate(activity, R.layout.dialog_common_confirm, null);
            TextView negativeButton = (TextView) confirmView.findViewById(R.id.negativeButton);
            negativeButton.setOnClickListener(new DismissDialogClickListener(this));
            confirmDialog = new AlertDialog.Builder(activity).setView(confirmView).setCancelable(false).create();
        }
        TextView dialogContent = (TextView) confirmView.findViewById(R.id.dialogContent);
        if (dialogType == 1) {
            dialogContent.setText("确认要删除记录？");
        } else {

            dialogContent.setText("是否确定放弃任务，放弃任务后不能参加次任务！");
        }
        TextView positiveButton = (TextView) confirmView.findViewById(R.id.positiveButton);
        positiveButton.setOnClickListener(new TaskMineClickListener(this, position, dialogType));
        confirmDialog.show();
    }

    private void showCommentDialog(int position) {
        // Editable form for a new comment. The read-only overload may have disabled this same
        // view, so the radios, group and text box are re-enabled, the text is cleared and the
        // submit button is shown. Its listener gets this row's position and the text box. The
        // checked radio and grade are left as they were.
        if (commentDialog == null) {
            commentView = View.inflate(activity, R.layout.dialog_task_comment, null);
            RadioGroup commentType = (RadioGroup) commentView.findViewById(R.id.commentType);
            commentType.setOnCheckedChangeListener(new TaskMineCheckedListener(this));
            commentDialog = new AlertDialog.Builder(activity).setView(commentView).create();
        }
        RadioButton positive = (RadioButton) commentView.findViewById(R.id.positiveComment);
        RadioButton moderate = (RadioButton) commentView.findViewById(R.id.moderateComment);
        RadioButton negative = (RadioButton) commentView.findViewById(R.id.negativeComment);
        positive.setEnabled(true);
        moderate.setEnabled(true);
        negative.setEnabled(true);
        ((RadioGroup) commentView.findViewById(R.id.commentType)).setClickable(true);
        EditText userSayText = (EditText) commentView.findViewById(R.id.commentContent);
        userSayText.setEnabled(true);
        userSayText.setText("");

        commentView.findViewById(R.id.positiveButton).setVisibility(View.VISIBLE);
        commentView.findViewById(R.id.positiveButton).setOnClickListener(new ConfirmInputClickListener(this, position, userSayText));
        commentDialog.show();
    }

    /**
     * Grade sent by submitComment; it starts as "1" and goes out as a string.
     */
    String grade = "1";

    void submitComment(int position, String content) {
        // Posts TUID, Grade and Content as one JSON body; grade is read from the field at call
        // time, so whatever set it last decides the grade sent.
        JSONObject requestJs = new DeviceInfoJson(activity);
        try {
            requestJs.put("TUID", getItem(position).getTUID());
            requestJs.put("Grade", grade);
            requestJs.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Comment/SaveComment")
                .upJson(requestJs.toString())
                .execute(String.class)
                .subscribe(new TaskMineCommentSubscriber(this,  activity));
    }

    final void showCommentDialog(int comment, String content) {
        // Read-only display of an existing comment. Grade code 1, 2 or 3 checks positive, moderate
        // or negative; any other code leaves the earlier check. The radios and text are disabled
        // and the submit button is hidden. RadioGroup still reports these programmatic checks to
        // its change listener.
        if (commentDialog == null) {
            commentView = View.inflate(activity, R.layout.dialog_task_comment, null);
            RadioGroup commentType = (RadioGroup) commentView.findViewById(R.id.commentType);
            commentType.setOnCheckedChangeListener(new TaskMineTypeListener(this));
            commentDialog = new AlertDialog.Builder(activity).setView(commentView).create();
        }
        ((RadioGroup) commentView.findViewById(R.id.commentType)).setClickable(false);
        RadioButton positive = (RadioButton) commentView.findViewById(R.id.positiveComment);
        RadioButton moderate = (RadioButton) commentView.findViewById(R.id.moderateComment);
        RadioButton negative = (RadioButton) commentView.findViewById(R.id.negativeComment);
        positive.setEnabled(false);
        moderate.setEnabled(false);
        negative.setEnabled(false);
        switch (comment) {
            case 1:
                positive.setChecked(true);
                break;
            case 2:
                moderate.setChecked(true);
                break;
            case 3:
                negative.setChecked(true);
                break;
        }
        EditText userSayText = (EditText) commentView.findViewById(R.id.commentContent);
        userSayText.setText(content);
        userSayText.setEnabled(false);
        commentView.findViewById(R.id.positiveButton).setVisibility(View.GONE);
        commentDialog.show();
    }
}
