/*
 * Stores the uploaded file's URL on the activity as uploadedImageUrl when OssUploader succeeds; on
 * error that field stays as it was.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

class TaskPostReportUploadCallback implements OssUploader.UploadListener {
    final TaskPostReportActivity activity;
    TaskPostReportUploadCallback(TaskPostReportActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onError() {

    }
    @Override
    public void onSuccess(String fileUrl) {
        activity.uploadedImageUrl=fileUrl;
    }
}
