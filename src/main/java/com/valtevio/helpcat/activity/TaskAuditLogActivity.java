/*
 * Lists the sign-ups of one task, split into four tabs by audit state, and lets the user act on
 * each entry. The task id comes from the launching intent and goes into both the paged list
 * request and the count request, while the selected tab sets type, which the list request also
 * sends. Each refresh reloads the list and then the per-tab counts, which updateTabs writes into
 * the tab labels. Row buttons open a shared confirm dialog, a complaint report or a chat, and taps
 * on rows whose status is not 1 open the audit screen.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskAuditLogAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.TaskAuditLogBean;
import com.valtevio.helpcat.bean.TaskAuditLogNumBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.ConfirmDialog;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskAuditLogActivity extends BaseListActivity<TaskAuditLogBean.TasksBean> {

    /**
     * List filter sent to the server. It starts at 1 to match the first tab, and each tab
     * selection sets it to the tab position plus one, so the four tabs send 1 to 4.
     */
    int type = 1;
    private int taskId5;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before super.initData so that any list request made during the base setup already
        // carries the task id. A missing extra gives 0.
        taskId5 = getIntent().getIntExtra("id", 0);
        super.initData(savedInstanceState);
        setTitle("任务记录");
        // Passing null is only valid here, while the tab layout is still empty and the build
        // branch runs.
        updateTabs(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 101 reloads both the list and the tab counts.
        if (requestCode == 101) {
            refresh();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            case R.id.taskAudit:
                showAuditConfirm(position, 1);
                break;

            case R.id.taskReport:
                // An existing complaint opens its report instead of asking again
                if (getItem(position).getIsComplain() == 1) {
                    Router.newIntent(activity).putInt("id", getItem(position).getComplainUID()).to(TaskReportActivity.class).launch();
                } else {
                    // With no complaint yet, the user is asked to confirm with status 2, which
                    // shows the second, longer dialog text.
                    showAuditConfirm(position, 2);
                }
                break;

            case R.id.tv_contact:
            case R.id.userAvatarBox:
                // The user id is passed as a String extra, unlike the int ids used for the other
                // screens.
                Router.newIntent(activity).putString("head", getItem(position).getHeader()).putString("id", "" + getItem(position).getUID()).to(MsgInfoActivity.class).launch();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // Entries with status 1 do not open the audit screen. For the others, the whole current
        // list and the position are passed along.
        if (getItem(position).getStatus() != 1) {
            TaskAuditActivity.startActivity(activity, getItem(position).getTUID(), getItem(position).getUID(), position, getDataList());
        }
    }

    @Override
    public void refresh() {
        // The base reload runs first and then the counts, so every tab switch or returned result
        // also updates the numbers on the tabs.
        super.refresh();
        loadTaskNums();
    }

    ConfirmDialog auditDialog;

    private void showAuditConfirm(int position, int status) {
        // One dialog is built lazily and reused. Its listener is replaced on each call so that it
        // carries the current status and row.
        if (auditDialog == null) {
            auditDialog = new ConfirmDialog(activity);
        }
        auditDialog.setListener(new TaskAuditLogConfirmListener(this, status, position));
        if (status == 1) {
            auditDialog.show("确认操作", "确认重审通过?");
        } else {
            auditDialog.show("确认操作", "1.\u5bf9\u65b924\u5c0f\u65f6\u5185\u672a\u8fa9\u8bc9\uff0c\u5bf9\u65b9\u9ed8\u8ba4\u653e\u5f03\u4efb\u52a1\uff01\n2,\u5bf9\u65b9\u8fa9\u8bc9\u540e\uff0c\u8bf724\u5c0f\u65f6\u5185\u63d0\u4f9b\u76f8\u5173\u8bc1\u636e\u7528\u4e8e\u5ba2\u670d\u8bc4\u5224\uff01");
        }
    }


    final void submitAudit(int position) {
        // The device details from DeviceInfoJson form the request body, and the row's fields are
        // added on top of them.
        JSONObject object = new DeviceInfoJson(activity);

        try {
            object.put("TUID", getItem(position).getTUID());
            object.put("TaskID", getItem(position).getTaskID());
            // CheckUID is the user of the row being checked.
            object.put("CheckUID", getItem(position).getUID());

            // Status is fixed at 1 in this request.
            object.put("Status", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("UserTask/Check").upJson(object.toString()).execute(String.class).subscribe(new TaskAuditSubscriber2(this, activity));
    }


    @Override
    protected BaseQuickAdapter createAdapter(List list) {
        return new TaskAuditLogAdapter(list);
    }

    @Override
    protected Observable<List<TaskAuditLogBean.TasksBean>> requestData(final int page) {
        // lastid carries the base class offset alongside the page number. The mapper turns the
        // response bean into the list for that page.
        return HttpManager.get("UserTask/Task")
                .params("page", "" + page)
                .params("type", "" + type)
                .params("taskid", "" + taskId5)
                .params("lastid", "" + offset)
                .execute(TaskAuditLogBean.class)
                .flatMap(new TaskAuditLogMapper(this, page));
    }

    private void loadTaskNums() {
        // The task id goes straight into the query string here rather than through params. The
        // response is handled by TaskAuditLogNumSubscriber, which is given this activity.
        HttpManager.get("UserTask/MyNums?tid=" + taskId5)
                .execute(TaskAuditLogNumBean.class)
                .subscribe(new TaskAuditLogNumSubscriber(this, activity));
    }

    // The first call builds the tabs; later calls put the counts on them
    void updateTabs(TaskAuditLogNumBean logNumBean) {
        // A tab count of 0 means this is the first call, and in that branch logNumBean is never
        // read.
        if (tabMain.getTabCount() == 0) {
            tabMain.addTab(tabMain.newTab().setText("待审核"));
            tabMain.addTab(tabMain.newTab().setText("已报名"));
            tabMain.addTab(tabMain.newTab().setText("已通过"));
            tabMain.addTab(tabMain.newTab().setText("未通过"));
            tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // For example, picking the third tab (position 2) sets type to 3 and reloads.
                    type = 1 + tabMain.getSelectedTabPosition();
                    refresh();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } else {
            // Each label is rebuilt from its fixed name, a space and the count, so a wait count of
            // 5 is shown after the first tab's name.
            tabMain.getTabAt(0).setText("待审核 " + logNumBean.getWaitNums());
            tabMain.getTabAt(1).setText("已报名 " + logNumBean.getReportNums());
            tabMain.getTabAt(2).setText("已通过 " + logNumBean.getPassNums());
            tabMain.getTabAt(3).setText("未通过 " + logNumBean.getUnPassNums());
        }
    }

    @BindView(R.id.tabMain)
    TabLayout tabMain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_audit_log;
    }
}
