/*
 * When a step type is picked in TaskTypePopup, stores it on the publish activity through the
 * holder and opens the step dialog with false and 0.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.view.TaskTypePopup;

class TaskPublishInputCallback implements TaskTypePopup.TaskTypeCallback {
    TaskPublishInputCallback(TaskPublishPreviewRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void callBack(String item) {
        holder.activity.stepType = item;
        holder.activity.showStepDialog(false, 0);
    }

    private final TaskPublishPreviewRunnable holder;
}
