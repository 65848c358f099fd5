/*
 * Fills the task audit screen from a fetched TaskAuditBean. It stores the bean on the activity,
 * loads the avatar, writes the title, user and time texts, then sets the approve and reject
 * buttons from the task status. Finally it gives each step a numeric type based on its sType and
 * refreshes the step adapter from the activity's shared steps list.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valtevio.helpcat.bean.TaskAuditBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;

class TaskAuditSubscriber extends MyProgressSubscriber<TaskAuditBean> {
    final TaskAuditActivity activity;

    TaskAuditSubscriber(TaskAuditActivity paramTaskAuditActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramTaskAuditActivity;
    }

    public void onSuccess(TaskAuditBean taskAuditBean) {
        this.activity.auditBean = taskAuditBean;
        String str = taskAuditBean.getHeader();
        GlideImageLoader2.glideHead(this.activity.activity, str, this.activity.userAvatar);
        this.activity.taskTitle.setText("[" + taskAuditBean.getTaskID() + "]" + taskAuditBean.getTitle());
        this.activity.username.setText("提交用户:UID" + taskAuditBean.getUID());
        TextView textView = this.activity.actionTime;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("首次报名时间:");
        stringBuilder.append(taskAuditBean.getFirstTime());
        stringBuilder.append("\n报名时间：");
        stringBuilder.append(taskAuditBean.getReportTime());
        stringBuilder.append("\n提交时间：");
        stringBuilder.append(taskAuditBean.getSubmitTime());
        textView.setText(stringBuilder.toString());
        // Statuses 4 and 6 show a final verdict on a disabled approve button and hide reject.
        // Status 5 relabels approve but leaves it enabled. Status 3 shows both buttons. Any other
        // value hides both and warns that the task is not submitted or was cancelled.
        if (taskAuditBean.getStatus() == 4) {
            this.activity.auditYes.setText("审核已通过");
            this.activity.auditYes.setEnabled(false);
            this.activity.auditNo.setVisibility(View.GONE);
        } else if (taskAuditBean.getStatus() == 5) {
            this.activity.auditYes.setText("重审通过");
            this.activity.auditNo.setVisibility(View.GONE);
        } else if (taskAuditBean.getStatus() == 6) {
            this.activity.auditYes.setText("审核未通过");
            this.activity.auditYes.setEnabled(false);
            this.activity.auditNo.setVisibility(View.GONE);
        } else if (taskAuditBean.getStatus() == 3) {
            this.activity.auditYes.setVisibility(View.VISIBLE);
            this.activity.auditNo.setVisibility(View.VISIBLE);
        } else {
            this.activity.auditYes.setVisibility(View.GONE);
            this.activity.auditNo.setVisibility(View.GONE);
            this.activity.showToast("当前任务未提交或已取消");
        }
        // Clearing before refilling keeps a repeated load from appending the same steps twice.
        this.activity.steps.clear();
        if (taskAuditBean.getSteps() != null && taskAuditBean.getSteps().size() > 0) {
            for (TaskAuditBean.StepsBean stepsBean : taskAuditBean.getSteps()) {
                str = stepsBean.getSType();
                int i = -1 ;
				// "collectPic" maps to type 1 and "collectInfo" to type 2. Any other sType keeps
				// the type it already carries.
				switch (str) {
					case "collectPic":
						i = 0 ;
							break;
					case "collectInfo":
						i = 1 ;
						break;
				}
				switch (i) {
					case 0:
						stepsBean.setType(1);
						break;
						case 1:
							stepsBean.setType(2);
							break;
				}
            }
            this.activity.steps.addAll(taskAuditBean.getSteps());
            this.activity.stepAdapter.notifyDataSetChanged();
        }
    }
}
