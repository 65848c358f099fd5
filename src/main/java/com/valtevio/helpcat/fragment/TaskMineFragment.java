/*
 * Lists the user's tasks for one type, loading pages from UserTask/Index and acting on item
 * buttons according to each task's status. The comment and confirm dialogs are built the first
 * time they are needed and reused; each time one is shown its positive button gets a new listener
 * for the current row. Status 1 cancels at once, status 2 and 5 ask for confirmation first, and
 * status 4 opens the comment dialog. cancelTask, receiveRedPacket and saveComment post
 * DeviceInfoJson bodies and pass the row position to their subscribers.
 */
package com.valtevio.helpcat.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.activity.PackageActivity;
import com.valtevio.helpcat.activity.TaskPostReportActivity;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.adapter.TaskMineAdapter;
import com.valtevio.helpcat.base.BaseListFragment;
import com.valtevio.helpcat.base.DeviceInfoJson;
import com.valtevio.helpcat.bean.TaskMineBean;
import com.valtevio.helpcat.net.HttpManager;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

public class TaskMineFragment extends BaseListFragment<TaskMineBean.TasksBean> {

    /**
     * Sent as the type parameter and given to the adapter; type 1 and type 2 change what the
     * report button does.
     */
    private int type = 1;

    private View commentView;
    private View confirmView;

    AlertDialog commentDialog;

    AlertDialog confirmDialog;

    /**
     * Posted as Grade by saveComment; this class never assigns it, so it stays null until set from
     * outside.
     */
    String grade;

    /**
     * type is kept in the arguments as well, so it survives when the fragment is recreated by
     * the system.
     */
    public static TaskMineFragment newInstance(int type) {

        TaskMineFragment fragment = new TaskMineFragment();
        // The field is set directly as well, so the value is in place before the arguments are
        // read back.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Restored before super.initData so the value is in place for the rest of setup; a
            // missing key falls back to the current field.
            type = getArguments().getInt("type", type);
        }
        super.initData(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // 0 means no action; only statuses 1, 2 and 5 change it.
        int actionType = 0;
        switch (view.getId()) {
            case R.id.taskComment:
                // Example: status 2 gives actionType 1 (confirm delete), status 5 gives 3 (confirm
                // give up), status 4 opens the comment dialog and leaves 0.
                switch (getItem(position).getStatus()) {
                    case 1:
                        actionType = 2;
                        break;
                    case 2:
                        actionType = 1;
                        break;
                    case 4:
                        showCommentDialog(position);
                        break;
                    case 5:
                        actionType = 3;
                        break;
                    default:
                        break;
                }
                if (actionType != 0) {
                    if (actionType == 2) {
                        // Action 2 skips the confirm dialog and cancels straight away, sending the
                        // TUID and task id as strings.
                        cancelTask(position, actionType, getItem(position).getTUID() + "", getItem(position).getTaskID() + "");
                    } else {
                        showConfirmDialog(actionType, position);
                    }
                }
                break;
            case R.id.taskReport:
                if (type == 1) {
                    // For type 1 the report screen opens only for status 5 or 6; other statuses do
                    // nothing.
                    if (getItem(position).getStatus() == 5 || getItem(position).getStatus() == 6) {
                        Router.newIntent(context).to(TaskPostReportActivity.class).launch();
                    }
                } else if (type == 2) {
                    // A red status of 0 opens the packet screen; any other value claims the packet
                    // on the server.
                    if (getItem(position).getRedStatus() == 0) {
                        Router.newIntent(context).to(PackageActivity.class).launch();
                    } else {
                        receiveRedPacket(position);
                    }
                }

                break;
            case R.id.taskRepeat:
                Router.newIntent(context)
                        .putInt("id", getItem(position).getTaskID())
                        .putInt("tuid", getItem(position).getTUID())
                        .putInt("isRApply", 1)
                        .to(TaskViewActivity.class)
                        .launch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Router.newIntent(context)
                .putInt("id", getItem(position).getTaskID())
                .putInt("tuid", getItem(position).getTUID())
                .to(TaskViewActivity.class)
                .launch();
    }

    private void receiveRedPacket(int position) {
        DeviceInfoJson requestParam = new DeviceInfoJson(context);
        try {
            // A JSONException is only printed, so the request is still sent with whatever fields
            // were put.
            requestParam.put("TaskID", getItem(position).getTaskID());
            requestParam.put("TRedID", getItem(position).getTRedID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Red/Receive").upJson(requestParam.toString())
                .execute(String.class)
                .subscribe(new TaskMineStatusSubscriber(this, context, position));
    }

    /**
     * 显示评价对话框
     */
    private void showCommentDialog(final int position) {
        // The view and dialog are built once, so text typed into the comment box earlier stays
        // there on later opens.
        if (null == commentDialog) {
            commentView = View.inflate(context, R.layout.dialog_task_comment, null);
            RadioGroup radioGroup = commentView.findViewById(R.id.commentType);
            radioGroup.setOnCheckedChangeListener(new TaskMineRadioListener(this));
            commentDialog = new AlertDialog.Builder(context)
                    .setView(commentView)
                    .create();
        }

        final EditText commentEdit = commentView.findViewById(R.id.commentContent);
        Button positiveButton = commentView.findViewById(R.id.positiveButton);
        // The listener is replaced on every show so the confirm button acts on the row that was
        // just tapped.
        positiveButton.setOnClickListener(new TaskMineEditConfirmListener(this, position, commentEdit));
        commentDialog.show();
    }

    @Override
    protected Observable<List<TaskMineBean.TasksBean>> requestData(int page) {
        return HttpManager.get("UserTask/Index")

                .params("page", page + "")
                .params("type", type + "")
                .execute(TaskMineBean.class)
                .flatMap(new TaskMineMapper(this));
    }

    @Override
    protected BaseQuickAdapter createAdapter(List datas) {
        // The adapter receives the same type value that requestData sends to the server.
        return new TaskMineAdapter(datas, type);
    }


    /**
     * 取消或者拒绝接单
     */
    final void cancelTask(final int position, final int Type, String TUID, String taskId) {
        // Type here is the action code: 2 comes straight from a status-1 row, 1 and 3 come from
        // the confirm dialog.
        DeviceInfoJson params = new DeviceInfoJson(context);
        try {
            params.put("Type", Type);
            params.put("TUID", TUID);
            params.put("TaskID", taskId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("UserTask/Cancel")
                .upJson(params.toString())
                .execute(String.class)
                .subscribe(new TaskMineDeleteSubscriber(this, context, position, Type));
    }

    /**
     * 显示确认对话框
     */
    private void showConfirmDialog(final int type, final int position) {
        // Built once and not cancelable, so the back key or an outside tap cannot close it; the
        // negative button gets TaskMineDismissListener.
        if (null == confirmDialog) {
            confirmView = View.inflate(context, R.layout.dialog_common_confirm, null);
            TextView cancelBtn = confirmView.findViewById(R.id.negativeButton);
            cancelBtn.setOnClickListener(new TaskMineDismissListener(this));
            confirmDialog = new AlertDialog.Builder(context)
                    .setView(confirmView)
                    .setCancelable(false)
                    .create();
        }
        TextView content = confirmView.findViewById(R.id.dialogContent);
        // This type parameter hides the field: 1 asks about deleting the record, any other value
        // asks about giving up the task.
        if (type == 1) {
            content.setText("确认要删除记录？");
        } else {
            content.setText("确认放弃任务？");
        }
        TextView confirmBtn = confirmView.findViewById(R.id.positiveButton);
        // Set on every show, so the positive button always carries the latest position and action
        // code.
        confirmBtn.setOnClickListener(new TaskMineItemClickListener(this, position, type));
        confirmDialog.show();
    }

    /**
     * 保存评论内容
     */
    void saveComment(int position, String content) {
        DeviceInfoJson params = new DeviceInfoJson(context);
        try {
            // The TUID is read from the row at the position captured when the dialog was shown, so
            // the list must not shift before the comment is confirmed.
            params.put("TUID", getItem(position).getTUID());
            params.put("Grade", grade);
            params.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManager.post("Comment/SaveComment")
                .upJson(params.toString())
                .execute(String.class)
                .subscribe(new TaskMineCommentSubscriber(this, context));
    }


}
