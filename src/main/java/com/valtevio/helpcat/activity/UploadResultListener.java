package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

/**
 * Upload callback for TaskSharePublishActivity. On success it stores the returned url as the
 * activity's coverUrl, and onError leaves coverUrl unchanged.
 */
class UploadResultListener implements OssUploader.UploadListener {
  final TaskSharePublishActivity activity;

  UploadResultListener(TaskSharePublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String url) {
    activity.coverUrl = url;
  }

  @Override
  public void onError() {
  }
}
