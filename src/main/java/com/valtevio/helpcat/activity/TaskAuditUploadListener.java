/*
 * Receives the result of an image upload for a task audit and stores the returned URL in the
 * activity's reasonImagePath field.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

class TaskAuditUploadListener implements OssUploader.UploadListener{
    final TaskAuditActivity activity;

    TaskAuditUploadListener(TaskAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        activity.reasonImagePath = url;
    }

    @Override
    public void onError() {

    }
}
