/*
 * Opens the step-type popup for TaskPublishActivity unless the step list is already past the step
 * limit.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

import com.valtevio.helpcat.view.TaskTypePopup;

class TaskPublishPreviewRunnable implements Runnable {
    final TaskPublishActivity activity;
    final View view;

    TaskPublishPreviewRunnable(TaskPublishActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // The toast appears only when the size exceeds maxSteps. With maxSteps 10, a list of 10
        // still opens the popup and a list of 11 does not.
        if (this.activity.list2.size() > this.activity.maxSteps) {
            this.activity.showToast("已达任务最大步数");
            return;
        }
        BasePopupWindow popup = new TaskTypePopup(this.activity.activity, new TaskPublishInputCallback(this));
        popup.showPopupWindow(this.view);
        // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (80 | 1).
        popup.setPopupGravity(81);
    }
}
