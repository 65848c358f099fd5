/*
 * Upload callback for RealNameActivity. On success it runs ImageSetRunnable with the returned URL
 * through runOnUiThread, so the runnable executes on the main thread; onError does nothing.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

class RealNameResultListener implements OssUploader.UploadListener {
  final RealNameActivity activity;

  RealNameResultListener(RealNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String url) {
    activity.runOnUiThread(new ImageSetRunnable(this, url));
  }

  @Override
  public void onError() {

  }
}
