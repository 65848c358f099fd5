/*
 * Loads an existing task into the publish form. The bean, limits, platform and fee rate are copied
 * onto the activity, and fields are locked or unlocked by status and mode. fillForm then writes
 * the values, and each step is classified and handed to the step adapter. Order matters: the early
 * lock flags are overridden by the status and isAgain checks that follow.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.view.View;

import com.valtevio.helpcat.bean.TaskPostBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskPublishInfoSubscriber extends MyProgressSubscriber<TaskPostBean> {

    TaskPublishInfoSubscriber(TaskPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final TaskPostBean bean) {
        activity.postBean = bean;
        activity.submitHour = bean.getSubLimit();
        activity.checkHour = bean.getAuditLimit();
        // Reward and count start locked. Status 2 re-enables the reward, and isAgain re-enables
        // both.
        activity.taskReward.setEnabled(false);
        activity.taskNum.setEnabled(false);
        // A task with status 0 also locks its category and title.
        if (bean.getStatus() == 0) {
            activity.taskClass.setEnabled(false);
            activity.taskTitle.setEnabled(false);
        }
        if (activity.status == 2) {
            activity.taskReward.setEnabled(true);
        }
        activity.platform = bean.getTPlatform();
        // Platforms 0, 1 and 2 check rb1, rb2 and rb3; any other value leaves the radio buttons as
        // they are.
        switch (activity.platform) {
            case 0:
                activity.rb1.setChecked(true);
                break;
            case 1:
                activity.rb2.setChecked(true);
                break;
            case 2:
                activity.rb3.setChecked(true);
                break;
            default:
                break;
        }
        activity.taskDeposit.setEnabled(false);
        // 手续费的比例
        activity.serviceFeeRate = bean.getSeviceRate();
        activity.fillForm(
                bean.getPName(),
                bean.getTitle(),
                bean.getDesc(),
                bean.getSubLimit(),
                bean.getAuditLimit(),
                bean.getReward(),
                bean.getNums(),
                bean.getCredit(),
                bean.getIsRepeat()
        );
        // In isAgain mode, every locked field except the deposit is unlocked and the deposit views
        // follow the selected type. The bean's type is then applied by matching its TypeID in
        // taskTypes.
        if (activity.isAgain) {
            activity.taskReward.setEnabled(true);
            activity.taskNum.setEnabled(true);
            activity.taskClass.setEnabled(true);
            activity.taskTitle.setEnabled(true);
            // task type 15 shows the deposit
            if (activity.selectType.getTTypeID() == 15) {
                activity.depositLayout.setVisibility(View.VISIBLE);
                activity.depositHint.setVisibility(View.VISIBLE);
                activity.taskDeposit.setText(bean.getCredit() + "");
            } else {
                activity.depositLayout.setVisibility(View.GONE);
                activity.depositHint.setVisibility(View.GONE);
            }
            // Stops at the first type with a matching id; when nothing matches, applyTaskType is
            // not called.
            for (int i = 0; i < activity.taskTypes.size(); i++) {
                if (activity.taskTypes.get(i).getTTypeID() == bean.getTypeID()) {
                    activity.applyTaskType(activity.taskTypes.get(i));
                    break;
                }
            }
        }
        activity.list2 = bean.getSteps();
        // setUrl steps get type 0; setCode, collectPic and setPic get type 1; anything else gets
        // type 2.
        for (int i = 0; i < activity.list2.size(); i++) {
            final TaskPostBean.StepsBean step = activity.list2.get(i);
            final String stepType = step.getSType();
            if ("setUrl".equals(stepType)) {
                step.setType(0);
            } else if ("setCode".equals(stepType) || "collectPic".equals(stepType) || "setPic".equals(stepType)) {
                step.setType(1);
            } else {
                step.setType(2);
            }
        }
        activity.adapter.setNewData(activity.list2);
    }

    private final TaskPublishActivity activity;
}
