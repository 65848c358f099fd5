/*
 * Turns TaskPublishActivity's draft into a TaskViewBean and opens TaskViewActivity to preview it.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.bean.TaskPostBean;
import com.valtevio.helpcat.bean.TaskViewBean;

import java.util.ArrayList;
import java.util.List;

class TaskPublishToViewRunnable implements Runnable {
    final TaskPublishActivity activity;

    TaskPublishToViewRunnable(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TaskViewBean taskView = new TaskViewBean();
        taskView.setInfo(this.activity.bean);
        List<TaskViewBean.StepsBean> viewSteps = new ArrayList();
        // Each posted step is copied field by field (type, title, data, image URL) in list order.
        // An empty list gives a preview with no steps.
        for (TaskPostBean.StepsBean stepsBean : this.activity.list2) {
            TaskViewBean.StepsBean step = new TaskViewBean.StepsBean();
            step.setSType(stepsBean.getSType());
            step.setTitle(stepsBean.getTitle());
            step.setSData(stepsBean.getSData());
            step.setImgUrl(stepsBean.getImgUrl());
            viewSteps.add(step);
        }
        taskView.setSteps(viewSteps);
        // The bean is passed as a Serializable extra under the key "bean", so TaskViewBean and the
        // steps it holds must be serializable.
        Router.newIntent(this.activity.activity).putSerializable("bean", taskView).to(TaskViewActivity.class).launch();
    }
}
