/*
 * Shows a list of task reports under two tabs, where the selected tab sets reportType and
 * requestData sends it as the type parameter when loading from the server. Taps on a row's child
 * views either open other screens (appeal form, task view, audit screen, full-size images) or
 * raise a shared confirm dialog whose mode is 1 or 2. checkTask and cancelTask each post a JSON
 * body built on DeviceInfoJson and pass the response to their own subscriber.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskReportAdapter;
import com.valtevio.helpcat.base.BaseListActivity;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.ReportBean;
import com.valtevio.helpcat.net.HttpManager;
import com.valtevio.helpcat.view.ConfirmDialog;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging, item lookup through getItem and adapter wiring come from BaseListActivity; this class
 * supplies the layout, adapter, menu and request.
 */
public class TaskReportActivity extends BaseListActivity<ReportBean>  {
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.tabBeReported)
    RadioButton tabBeReported;
    @BindView(R.id.tabReporter)
    RadioButton tabReporter;
    @BindView(R.id.tabReportGroup)
    RadioGroup tabReportGroup;
    @BindView(R.id.mAppBar)
    AppBarLayout mAppBar;
    @BindView(R.id.mytoolbar)
    Toolbar mytoolbar;
    private String reportTitle;


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handler runs first, then each child view id has its own action; any other id is
        // ignored.
        super.onItemChildClick(adapter, view, position);
        switch (view.getId()) {
            case R.id.taskPlea:
                // The appeal screen receives the report's TCID as id, together with type 2 and
                // isComplain 1.
                Router.newIntent(activity)
                        .putInt("id", getItem(position).getTCID())
                        .putInt("type", 2)
                        .putInt("isComplain", 1)
                        .to(TaskPostReportActivity.class)
                        .launch();
                break;
            case R.id.pleaPicture:
                showBigImage(view, getItem(position).getAnImage());
                break;
            case R.id.reportPicture:
                showBigImage(view, getItem(position).getCImage());
                break;

            case R.id.taskView:
                // The opened screen depends on the selected list and the report's type
                if (reportType == 1) {
                    // The two lists map CType the opposite way: with reportType 1 and CType 1 the
                    // audit screen opens with TUID and UID, but with reportType 2 and CType 1 the
                    // task view opens with TaskID and TUID.
                    if (getItem(position).getCType() == 1) {
                        TaskAuditActivity.startActivity(activity, getItem(position).getTUID() , getItem(position).getUID());
                    } else {
                        Router.newIntent(activity)
                                .putInt("id", getItem(position).getTaskID())
                                .putInt("tuid", getItem(position).getTUID())
                                .to(TaskViewActivity.class)
                                .launch();
                    }
                } else {
                    if (getItem(position).getCType() == 1) {
                        Router.newIntent(activity)
                                .putInt("id", getItem(position).getTaskID())
                                .putInt("tuid", getItem(position).getTUID())
                                .to(TaskViewActivity.class)
                                .launch();
                    } else {
                        TaskAuditActivity.startActivity(activity, getItem(position).getTUID() , getItem(position).getUID());
                    }
                }
                break;
            case R.id.taskAudit:

                // The choice hangs on the button's current label: only an exact match with the
                // literal below gives mode 1, and any other label gives mode 2.
                String text = ((TextView) view).getText().toString();
                if ("重审通过".equals(text)) {
                    showConfirm(position, 1);
                } else {
                    showConfirm(position, 2);
                }

                break;
            case R.id.rsubmit:
                Router.newIntent(activity)
                        .putInt("id", getItem(position).getTaskID())
                        .putInt("tuid", getItem(position).getTUID())
                        .to(TaskViewActivity.class)
                        .launch();
                break;
            default:
                break;
        }
    }

    /**
     * 审核任务
     */

    final void checkTask(int position) {
        // The body starts from DeviceInfoJson, which is a JSONObject, and the task keys are added
        // on top of what it holds.
        JSONObject jsonObject = new DeviceInfoJson(activity);
        try {
            jsonObject.put("TUID", getItem(position).getTUID());
            jsonObject.put("TaskID", getItem(position).getTaskID());
            jsonObject.put("CheckUID", getItem(position).getUID());
            // Status is always 1 in this request.
            jsonObject.put("Status", 1);
        } catch (JSONException e) {
            // A put failure is only printed, so the request below still goes out with whatever
            // keys were added before the failure.
            e.printStackTrace();
        }
        PostRequest request = HttpManager.post("UserTask/Check").upJson(jsonObject.toString());
        // The response is parsed as a plain String and handed to TaskReportApproveSubscriber along
        // with this activity.
        request.execute(String.class).subscribe(new TaskReportApproveSubscriber(this, activity));

    }

    /**
     * Row taps do nothing; only the child-view taps handled above act.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_report;
    }


    @Override
    protected void onPostInit() {
        super.onPostInit();
        // The checked-change listener is what moves reportType between the two lists.
        tabReportGroup.setOnCheckedChangeListener(new TaskReportTabCheckedListener(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setHideToolBar();
        mytoolbar.setTitle("");
        mytoolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.icon_menue));
        setSupportActionBar(mytoolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mytoolbar.setNavigationOnClickListener(new TaskReportCloseClickListener(this));

        titleName.setText("举报列表");
        // The reported-side tab starts checked.
        tabBeReported.setChecked(true);

    }

    @Override
    protected BaseQuickAdapter createAdapter(List<ReportBean> mDatas) {
        return new TaskReportAdapter(mDatas);
    }

    @Override
    public int getOptionsMenuId() {
        return R.menu.task_report_rule;
    }




    /**
     * Unlike checkTask, both ids arrive as strings and go into the body as strings, with Type
     * fixed at 3.
     */
    void cancelTask(String taskUid, String TaskID) {
        JSONObject jsonObject = new DeviceInfoJson(activity);
        try {
            jsonObject.put("Type", 3);
            jsonObject.put("TUID", taskUid);
            jsonObject.put("TaskID", TaskID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = HttpManager.post("UserTask/Cancel").upJson(jsonObject.toString());
        request.execute(String.class).subscribe(new TaskReportCancelSubscriber(this, activity));
    }


    ConfirmDialog confirmDialog;


    /**
     * 1:为确认操作，2为放弃操作
     */
    private void showConfirm(int i, final int i1) {

        // One dialog is created lazily and reused for every confirmation.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(activity);
        }
        // The listener is replaced on each call, so the dialog acts on the most recent mode and
        // row position; mode 1 shows the re-approve prompt and any other value shows the abandon
        // prompt.
        confirmDialog.setListener(new TaskReportConfirmListener(this,i1 ,i));
        if (i1 == 1) {
            confirmDialog.show("确认操作", "确认重审通过?");
        } else {
            confirmDialog.show("确认操作", "确认放弃任务?");
        }
    }


    private AlertDialog dialog;
    private String filterKey;
    private View anchorView;

    private ImageView pictureView;
    /**
     * reportType starts at 2, and both requestData and the taskView branch read it, so the list
     * and the screen a tap opens always follow the same value.
     */
    int reportType = 2;

    @Override
    protected Observable<List<ReportBean>> requestData(int page) {

        // The page argument is not included in the request, which carries only the type, sent as a
        // decimal string such as "2".
        GetRequest request = HttpManager.get("Complain/CurComplain").params("type", reportType + "");
        // The Type from TaskReportTypeToken tells the request how to parse the response into the
        // list of ReportBean.
        return request.execute(new TaskReportTypeToken(this).getType());
    }


}
