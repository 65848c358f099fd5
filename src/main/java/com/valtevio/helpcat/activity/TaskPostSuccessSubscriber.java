/*
 * Loads an existing task into the publish form. It stores the bean, resolves the task type and fee
 * labels, fills the fields and sets which fields can be edited from the task status and the
 * isAgain flag.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.FileCache;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.TaskPostBean;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载已有任务数据并回填到发布表单的订阅者
 */
class TaskPostSuccessSubscriber extends MyProgressSubscriber<TaskPostBean> {
    final TaskPostBaseActivity activity;

    TaskPostSuccessSubscriber(TaskPostBaseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskPostBean bean) {
        activity.postBean = bean;
        // Task types are read from the file cache under "taskTypes". If a cached list exists but
        // no id matches, taskType and the labels are left unchanged.
        String taskTypesJson = FileCache.get(activity.activity).getAsString("taskTypes");

        if (!TextUtils.isEmpty(taskTypesJson)) {
            List<TaskTypeBean.TaskTypesBean> typeList = JSON.parseArray(taskTypesJson, TaskTypeBean.TaskTypesBean.class);
            for (TaskTypeBean.TaskTypesBean type : typeList) {
                if (bean.getTypeID() == type.getTTypeID()) {
                    activity.taskType = type;
                    activity.updateLabels(bean.getPName(), type.getServiceFee(), type.getVipService());
                    break;
                }
            }
        } else {
            // Without a cached list, the bean's own service rate is used for both fee labels.
            activity.updateLabels(bean.getPName(), bean.getSeviceRate(), bean.getSeviceRate());
        }

        activity.taskClass.setText(bean.getPName());
        activity.taskTitle.setText(bean.getTitle());
        // Reward and count start disabled. Status 1 also locks class and title, and status 2
        // unlocks reward.
        activity.taskReward.setEnabled(false);
        activity.taskNum.setEnabled(false);

        if (activity.taskStatus == 1) {
            activity.taskClass.setEnabled(false);
            activity.taskTitle.setEnabled(false);
        } else if (activity.taskStatus == 2) {
            activity.taskReward.setEnabled(true);
        }

        // This runs after the status checks, so a repeat post re-enables reward and count whatever
        // the status is.
        if (activity.isAgain) {
            activity.taskReward.setEnabled(true);
            activity.taskNum.setEnabled(true);
        }

        activity.taskText.setText(bean.getDesc());
        // Only 1 counts as repeatable. Any other value selects "no" and stores 0 in isRepeat.
        if (bean.getIsRepeat() == 1) {
            activity.isRepeat = 1;
            activity.repeatYes.setChecked(true);
        } else {
            activity.repeatNo.setChecked(true);
            activity.isRepeat = 0;
        }

        activity.taskDeposit.setEnabled(false);
        activity.taskReward.setText("" + bean.getReward());
        activity.taskNum.setText("" + bean.getNums());
        // The cast requires the bean's step list to be an ArrayList.
        activity.steps = (ArrayList) bean.getSteps();
    }
}
