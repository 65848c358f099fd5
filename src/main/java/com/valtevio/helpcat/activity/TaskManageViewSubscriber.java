/*
 * Fills TaskManageViewActivity from a TaskManageViewBean once loaded: deposit icon, ID, title,
 * description, supported devices, repeat rule, four HTML-styled counters, remaining places, reward
 * and complaint count. A positive FastID swaps the last menu entry for a fast-audit entry and
 * refreshes the menu adapter. The pull-to-refresh spinner is stopped first in every case.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskManageViewBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

class TaskManageViewSubscriber extends MyProgressSubscriber<TaskManageViewBean> {
    final TaskManageViewActivity activity;

    TaskManageViewSubscriber(TaskManageViewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskManageViewBean task) {
        // Refreshing stops before the null check, so a null reply still ends the spinner; the null
        // is also stored in activity.task.
        activity.swiperefreshlayout.setRefreshing(false);
        activity.task = task;
        if (task == null) return;
        // This line can only make the icon visible; any value other than 1 leaves it as it was.
        if (task.getIsCredit() == 1) activity.taskDepositIcon.setVisibility(View.VISIBLE);
        activity.taskID.setText("[悬赏ID:" + task.getTaskID() + "]");
        activity.taskTitle.setText(task.getTitle());
        activity.taskText.setText(task.getSDesc());
        // TPlatform 0 shows both Apple and Android, 1 shows Android only, and any other value
        // shows Apple only.
        if (task.getTPlatform() == 0) activity.taskDevice.setText("支持设备：苹果&安卓");
        else if (task.getTPlatform() == 1) activity.taskDevice.setText("支持设备：安卓");
        else activity.taskDevice.setText("支持设备：苹果");
        if (task.getIsRepeat() == 1) activity.taskRepeat.setText("每人多次");
        else activity.taskRepeat.setText("每人1次");
        activity.fastAuditCount = task.getFastID();

        //极速审核按钮
        if (activity.fastAuditCount > 0) {
            Map<String, String> map = new HashMap<>();
            map.put("icon", String.valueOf(R.drawable.task_manage_auth));
            map.put("title", "已上架极速审核");
            // Replaces the last menu entry with the fast-audit one, so menuItems must hold at
            // least one item whenever FastID is positive.
            activity.menuItems.remove(activity.menuItems.size() - 1);
            activity.menuItems.add(map);
            activity.adapter.notifyDataSetChanged();
        }

        // Each counter is a dark-grey number, two line breaks, then its label, rendered with
        // Html.fromHtml. The builder is emptied between counters so it can be reused.
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='#3A3A3A'>").append(task.getPVNum()).append("</font>").append("<br><br>")
                .append("浏览次数");
        activity.taskBrowse.setText(Html.fromHtml(builder.toString()));
        builder.delete(0, builder.length());

        builder.append("<font color='#3A3A3A'>").append(task.getIngNum()).append("</font>").append("<br><br>")
                .append("已报名");
        activity.taskIng.setText(Html.fromHtml(builder.toString()));
        builder.delete(0, builder.length());

        builder.append("<font color='#3A3A3A'>").append(task.getPassNum()).append("</font>").append("<br><br>")
                .append("已通过");
        activity.taskPass.setText(Html.fromHtml(builder.toString()));
        builder.delete(0, builder.length());

        builder.append("<font color='#3A3A3A'>").append(task.getFailNum()).append("</font>").append("<br><br>")
                .append("失败次数");
        activity.taskFailed.setText(Html.fromHtml(builder.toString()));

        activity.taskNum.setText("剩余名额　" + task.getLeftnum() + "个");
        // The reward goes through MoneyFormat.toMoney before the yuan unit is appended.
        activity.taskReward.setText("悬赏金额　" + cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(task.getReward()) + "元");
        activity.taskLog.setText("查看任务记录" + "[举报" + task.getComplainNum() + "]");
        // Replaces the repeat text set earlier: 0 gives the once-per-person text and any other
        // value the many-times text.
        activity.taskRepeat.setText(task.getIsRepeat() == 0 ? "每人一次" : "每人多次");

        task.getIsIndex();
        task.getIsCredit();
    }
}
