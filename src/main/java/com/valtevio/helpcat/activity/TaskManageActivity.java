/*
 * Shows the signed-in user's published tasks in a paged list whose tab is held in listType and
 * sent to the "Task/My" request together with the page and the base class's offset. Buttons on
 * each row open the task's link or detail screens, cancel a task through a confirmation dialog,
 * switch a task's status between 1 and 2, or reopen it for editing, review or republishing.
 * Screens opened with request code 100 cause a reload in onActivityResult when they return. Small
 * helper listener and subscriber classes get this activity and call back into refresh,
 * setTaskStatus, showCancelDialog and showWeChatDialog.
 */
package com.valtevio.helpcat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.FileCache;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.DialogHelper;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskManageAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.TaskManageBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.utils.GlideImageLoader2;
import com.valtevio.helpcat.utils.ToastUtils;
import com.valtevio.helpcat.view.ConfirmDialog;
import com.zhouyou.http.request.PostRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class TaskManageActivity extends BaseListActivity<TaskManageBean.TasksBean> {

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.tabTaskING)
    RadioButton tabTaskING;
    @BindView(R.id.tabTaskYES)
    RadioButton tabTaskYES;
    @BindView(R.id.tabTaskNO)
    RadioButton tabTaskNO;
    @BindView(R.id.tabTaskGroup)
    RadioGroup tabTaskGroup;
    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.mytoolbar)
    Toolbar mytoolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tv_stick)
    TextView tvStick;
    @BindView(R.id.rl_wx_gz)
    RelativeLayout rl_wx_gz;
    /**
     * Built once by showCancelDialog and reused on later calls, with dialogView holding its
     * inflated content.
     */
    Dialog cancelDialog;
    private View dialogView;

    /**
     * Tab selector sent as the "type" request parameter and used to choose which screen row
     * buttons open; it starts at 1, matching the tab that initData checks.
     */
    int listType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_manage;
    }

    @Override
    public int getOptionsMenuId() {
        return R.menu.task_rule_manage;
    }

    /**
     * Posts to "User/GFPublic" with no body and hands the string response to
     * TaskManageQrSubscriber, which gets both this activity and the base activity reference.
     */
    private void requestGfPublic() {
        HttpManager
                .post("User/GFPublic")
                .execute(String.class)
                .subscribe(new TaskManageQrSubscriber(this, activity));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Read from the launching intent; a value of 1 schedules an extra reload below.
        int isPost = getIntent().getIntExtra("isPost", 0);

        super.initData(savedInstanceState);
        setHideToolBar();
        mytoolbar.setTitle("");
        mytoolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.icon_menue));
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new TaskManageFinishListener(this));
        titleName.setText("发布管理");
        tabTaskING.setChecked(true);

        if (isPost == 1) {
            // The Handler is created on the UI thread, so TaskManageRefresher runs on the main
            // looper 400 ms after setup finishes.
            new Handler().postDelayed(new TaskManageRefresher(this), 400);
        }

        // When the stored "IsTemplate" flag is 1 the rl_wx_gz row is hidden, so requestGfPublic
        // can no longer be started from this screen.
        int isTemplate = SharedPref.getInstance(activity).getInt("IsTemplate", 0);
        if (isTemplate == 1) {
            rl_wx_gz.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the request code used for every edit, review and republish screen launched
        // below, so any return from them reloads the list whatever the result code.
        if (requestCode == 100) {
            refresh();
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        BaseQuickAdapter<TaskManageBean.TasksBean, BaseViewHolder> adapter;
        adapter = new TaskManageAdapter(list);
        // The header is inflated without a parent and added above the rows; tapping it is handled
        // by TaskManageRefreshRuleClickListener.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_header_task_manage, null);
        view.setOnClickListener(new TaskManageRefreshRuleClickListener(this));
        adapter.addHeaderView(view);
        return adapter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        super.onItemChildClick(adapter, view, position);
        // Casts every clicked child view to TextView, so each child id handled here must be a
        // TextView in the row layout or this line throws ClassCastException.
        TextView textView = (TextView) view;
        // The task's run status; the pause button flips it between 1 and 2, and the detail button
        // does nothing while it is 2.
        int arg = getItem(position).getStatus();
        switch (view.getId()) {
            case R.id.taskWeb: {
                String url = getItem(position).getLink();
                Intent intent = new Intent();
                // Sends the task's link to any app that handles ACTION_VIEW for that URI.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                break;
            }
            case R.id.consumeInfo: {
                if (arg != 2) {
                    Router.newIntent(activity)
                            .putInt("id", getItem(position).getTaskID())
                            .putInt("type", getItem(position).getTaskType())
                            .to(ReadDetailActivity.class)
                            .launch();
                }
                break;
            }
            case R.id.taskCancel: {
                // Cancelling is allowed only when no one is working on the task (IngNum 0);
                // otherwise a toast refuses it.
                if (getItem(position).getIngNum() == 0) {

                    // Credit tasks go straight to the cancel dialog in mode 1; other tasks use
                    // mode 0.
                    if (getItem(position).isIsCredit()) {
                        showCancelDialog(position, 1);
                    } else if (getItem(position).getCheckStatus() == 1) {

                        String chkTime = getItem(position).getChkTime();
                        // For an approved task (CheckStatus 1) checked less than 12 hours ago, a
                        // fee notice is shown and the method returns early, so
                        // TaskManageConfirmListener decides what happens next.
                        if (isWithinHours(chkTime, 12)) {
                            //手续费1元
                            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                            confirmDialog.show("温馨提醒", "任务发布后12个小时内取消发布收取1元手续费");
                            confirmDialog.setListener(new TaskManageConfirmListener(this, position));
                            return;
                        } else if (isWithinHours(chkTime, 6)) {
                            // FileCache entry "isCancel" is unboxed to int here.
                            int isCancel = (int) FileCache.get(activity).getAsObject("isCancel");
                            //手续费0.5元
                            if (isCancel > 0) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                                confirmDialog.show("温馨提醒", "任务发布后6个小时内取消发布收取0.5元手续费");
                                confirmDialog.setListener(new TaskManageDeleteConfirmListener(this, position));
                                return;
                            }
                        } else {
                            showCancelDialog(position, 0);
                        }
                    } else {
                        showCancelDialog(position, 0);
                    }
                } else {
                    ToastUtils.showToast("有进行中的任务不能取消");
                }
                break;
            }
            case R.id.taskPause: {
                // Review status decides the action: 0 or 2 open the publish screen for editing, 1
                // toggles the run status, and any other value does nothing.
                int status1 = getItem(position).getCheckStatus();
                switch (status1) {
                    case 0:
                    case 2:
                        // Task type 1 uses TaskPublishActivity with a numeric id, while other
                        // types use TaskSharePublishActivity with the id sent as a string under
                        // "taskid".
                        if (getItem(position).getTaskType() == 1) {
                            Router.newIntent(activity)
                                    .requestCode(100)
                                    .putInt("id", getItem(position).getTaskID())
                                    .putInt("status", status1)
                                    .to(TaskPublishActivity.class)
                                    .launch();
                        } else {
                            Router.newIntent(activity)
                                    .requestCode(100)
                                    .putString("taskid", getItem(position).getTaskID() + "")
                                    .putInt("type", getItem(position).getTaskType())
                                    .to(TaskSharePublishActivity.class)
                                    .launch();
                        }
                        break;
                    case 1:
                        //状态1与2互换
                        switch (arg) {
                            // Sends the opposite status to the server, e.g. a running task with
                            // status 1 is sent status 2 and a task with status 2 is sent status 1.
                            case 1:
                                setTaskStatus(position, 2);
                                break;
                            case 2:
                                setTaskStatus(position, 1);
                                break;
                        }
                        break;
                }
                break;
            }
            case R.id.taskAudit: {
                // For type-1 tasks the target depends on the tab: tab 2 can reopen an editable
                // task, tab 3 republishes, and other tabs show the review log.
                if (getItem(position).getTaskType() == 1) {
                    switch (listType) {
                        case 2:
                            // A task in CheckStatus 7 with nobody working on it opens for editing;
                            // with workers in progress it shows the review log instead.
                            if (getItem(position).getCheckStatus() == 7) {
                                if (getItem(position).getIngNum() == 0) {
                                    Router.newIntent(activity)
                                            .requestCode(100)
                                            .putInt("id", getItem(position).getTaskID())
                                            .putInt("status", getItem(position).getCheckStatus())
                                            .to(TaskPublishActivity.class)
                                            .launch();
                                } else {
                                    Router.newIntent(activity)
                                            .requestCode(100)
                                            .putInt("id", getItem(position).getTaskID())
                                            .to(TaskAuditLogActivity.class)
                                            .launch();
                                }
                            } else {
                                Router.newIntent(activity)
                                        .requestCode(100)
                                        .putInt("id", getItem(position).getTaskID())
                                        .to(TaskAuditLogActivity.class)
                                        .launch();
                            }
                            break;
                        case 3:
                            // Republishing passes status 0 and isAgain 1 so the publish screen
                            // starts from the existing task.
                            Router.newIntent(activity)
                                    .requestCode(100)
                                    .putInt("id", getItem(position).getTaskID())
                                    .putInt("status", 0)
                                    .putInt("isAgain", 1)
                                    .to(TaskPublishActivity.class)
                                    .launch();
                            break;
                        default:
                            Router.newIntent(activity)
                                    .requestCode(100)
                                    .putInt("id", getItem(position).getTaskID())
                                    .to(TaskAuditLogActivity.class)
                                    .launch();
                            break;
                    }
                } else {
                    // Non-type-1 tasks always open the share publish screen, marked as a republish
                    // (isAgain 1) only on tab 3.
                    Router.newIntent(activity)
                            .requestCode(100)
                            .putInt("isAgain", listType == 3 ? 1 : 0)
                            .putInt("type", getItem(position).getTaskType())
                            .putString("taskid", getItem(position).getTaskID() + "")
                            .to(TaskSharePublishActivity.class)
                            .launch();
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int status = getDataList().get(position).getCheckStatus();
        // Rows on tab 3 and rows whose CheckStatus is 0, 2, 3, 5 or 6 ignore taps, so only tasks
        // in other states, such as 1, 4 or 7, open a view screen.
        if (listType == 3) {
            return;
        }
        if (status == 0 || status == 2 || status == 3 || status == 5 || status == 6) {
            return;
        }

        // Type-1 tasks open TaskManageViewActivity with their check status and check time; other
        // types open ReadDetailActivity with IsGet set to 1.
        if (getItem(position).getTaskType() == 1) {
            Router.newIntent(activity)
                    .putInt("id", getItem(position).getTaskID())
                    .putInt("CheckStatus", getItem(position).getCheckStatus())
                    .putString("ChkTime", getItem(position).getChkTime())
                    .to(TaskManageViewActivity.class)
                    .launch();
        } else {
            Router.newIntent(activity)
                    .putInt("type", getItem(position).getTaskType())
                    .putInt("id", getItem(position).getTaskID())
                    .putInt("IsGet", 1)
                    .to(ReadDetailActivity.class)
                    .launch();
        }
    }

    @OnClick({R.id.fab, R.id.tv_stick, R.id.rl_wx_gz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Launched without request code 100, so returning from a new publish does not
                // trigger the onActivityResult reload.
                Router.newIntent(activity)
                        .to(TaskPublishActivity.class)
                        .launch();
                break;
            case R.id.tv_stick:
                Router.newIntent(activity)
                        .to(StickManageActivity.class)
                        .launch();
                break;
            case R.id.rl_wx_gz:
                requestGfPublic();
                break;
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Tab changes are handled by TaskManageTabListener, which receives this activity.
        tabTaskGroup.setOnCheckedChangeListener(new TaskManageTabListener(this));
    }

    @Override
    protected io.reactivex.Observable<List<TaskManageBean.TasksBean>> requestData(final int page) {
        // Page and offset are sent as strings; the typed response passes through
        // TaskManageListMapper, which also gets the requested page, to become the list of rows.
        return HttpManager.get("Task/My")
                .params("page", "" + page)
                .params("lastid", "" + offset)
                .params("type", "" + listType)
                .execute(TaskManageBean.class)
                .flatMap(new TaskManageListMapper(this, page));
    }

    final void setTaskStatus(final int position, final int status) {
        // DeviceInfoJson is built from the activity before the task id and new status are added to
        // it.
        DeviceInfoJson json = new DeviceInfoJson(activity);
        try {
            json.put("TaskID", getItem(position).getTaskID());
            json.put("Status", status);

        } catch (JSONException e1) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were added before it.
            e1.printStackTrace();
        }
        PostRequest post = HttpManager
                .post("Task/SetStatus")
                .upJson(json.toString());

        // TaskCancelSubscriber receives the row position so it can act on that row once the server
        // replies.
        post.execute(String.class)
                .subscribe(new TaskCancelSubscriber(this, activity, position));
    }

    void showWeChatDialog(String imgUrl, String wxName) {
        DialogHelper helper = new DialogHelper(activity);
        // The dialog is 80% of the screen width; -2 is the Android value for WRAP_CONTENT height.
        helper.setWH((int) (DisplayUtil.getWidth(activity) * 0.8), -2);
        helper.setContentView(R.layout.dialog_wx_gz);
        ImageView qr = (ImageView) helper.getView(R.id.wx_code);
        // Loads the QR image from imgUrl into the dialog, and wxName becomes the hint text.
        GlideImageLoader2.glide(activity, imgUrl, qr);

        helper.setText(R.id.hint, wxName);

        helper.getView(R.id.close).setOnClickListener(new TaskManageCloseListener(this, helper));
        // The scan button's listener gets the helper and imgUrl, so it can act on the same image
        // and close the dialog.
        helper.getView(R.id.scan).setOnClickListener(new TaskManageDownloadClickListener(this, helper, imgUrl));
        helper.show();
    }

    /**
     * Returns true when dateTime, in "yyyy-MM-dd HH:mm:ss" form, is less than maxHour whole hours
     * before now. For example, 3 h 30 min ago gives 12,600,000 ms, 0 days and 3 hours, so a limit
     * of 12 passes, while 13 hours ago fails. Unparseable text returns false.
     */
    private boolean isWithinHours(String dateTime, int maxHour) {
        // 定义日期格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // 将指定时间转换为Date对象
            Date pastDate = dateFormat.parse(dateTime);

            // 获取当前日期和时间
            Date currentDate = new Date();

            // 计算两个日期之间的时间差
            long diffInMillies = currentDate.getTime() - pastDate.getTime();

            // 转换时间差为天数、小时数、分钟数和秒数
            long diffInDays = diffInMillies / (1000 * 60 * 60 * 24);
            // Whole hours left after removing full days; the check below also requires zero full
            // days, so anything 24 hours or older is rejected.
            long diffInHours = diffInMillies / (1000 * 60 * 60) - (diffInDays * 24);
            long diffInMinutes = diffInMillies / (1000 * 60);
            long diffInSeconds = diffInMillies / 1000;

            // 判断时间差是否在maxHour个小时内
            return diffInDays == 0 && diffInHours < maxHour;

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    void showCancelDialog(final int position, int mode) {
        // The dialog and its negative-button listener are created only on the first call; later
        // calls reuse the same view.
        if (cancelDialog == null) {
            dialogView = View.inflate(activity, R.layout.dialog_task_manage, null);
            dialogView.findViewById(R.id.negativeButton).setOnClickListener(new TaskManageDismissListener(this));
            cancelDialog = new AlertDialog.Builder(activity).setView(dialogView).setCancelable(false).create();
        }

        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialogTitle);
        TextView auditTips = (TextView) dialogView.findViewById(R.id.auditTips);
        EditText etReason = (EditText) dialogView.findViewById(R.id.auditReason);
        Button generateButton = (Button) dialogView.findViewById(R.id.positiveButton);

        dialogTitle.setText("取消发布");
        // Shows the task's remaining quantity and hides the reason field, which this cancel flow
        // does not use.
        auditTips.setText("剩余数量：" + getItem(position).getLeftNum() + "个");
        etReason.setVisibility(View.GONE);

        // The positive listener is replaced on every call, so it always carries the current row
        // position and mode rather than those of an earlier row.
        generateButton.setOnClickListener(new TaskManageDismissListener2(this, position, mode));
        cancelDialog.show();
    }
}
