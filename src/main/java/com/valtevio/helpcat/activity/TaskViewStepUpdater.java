/*
 * Writes an uploaded file URL into the content of the step the user last tapped, then refreshes
 * that row.
 */
package com.valtevio.helpcat.activity;

/**
 * 任务浏览步骤更新器
 */
class TaskViewStepUpdater implements Runnable {
    final TaskViewUploadCallbackHandler callback;
    final String content;

    TaskViewStepUpdater(TaskViewUploadCallbackHandler callback, String content) {
        this.callback = callback;
        this.content = content;
    }

    @Override
    public void run() {
        callback.activity.steps.get(callback.activity.clickedPosition).setContent(content);
        // Adapter rows are one ahead of step indices, so step 0 is row 1.
        callback.activity.adapter.notifyItemChanged(callback.activity.clickedPosition + 1);
    }
}
