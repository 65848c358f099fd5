/*
 * Upload listener for the task-post step: when an upload succeeds, it stores the returned path in
 * the activity's imageUrl, replacing any earlier value.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

class TaskPostStepUploadCallback implements OssUploader.UploadListener {
    final TaskPostStepActivity activity;
    TaskPostStepUploadCallback(TaskPostStepActivity a) {
        activity = a;
    }
    @Override
    public void onSuccess(String filePath) {
        activity.imageUrl = filePath;
    }

    @Override
    public void onError() {
    }
}
