/*
 * Closes the share dialog on the task-management screen, then launches the share app, passing
 * true.
 */
package com.valtevio.helpcat.activity;

/**
 * 任务管理关闭分享对话框任务
 */
class TaskManageDismissTask implements Runnable {
    final TaskManageViewActivity activity;

    TaskManageDismissTask(TaskManageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareDialog.dismiss();
        activity.launchShareApp(true);
    }
}
