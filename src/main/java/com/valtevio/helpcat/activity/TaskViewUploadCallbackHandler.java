/*
 * Upload callback for the task-detail screen. On success it passes the URL to TaskViewStepUpdater
 * on the UI thread, because that updater changes the adapter.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

/**
 * 任务浏览上传回调处理器
 */
class TaskViewUploadCallbackHandler implements OssUploader.UploadListener {
    final TaskViewActivity activity;

    TaskViewUploadCallbackHandler(TaskViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        activity.runOnUiThread(new TaskViewStepUpdater(this, url));
    }

    @Override
    public void onError() {
    }
}
