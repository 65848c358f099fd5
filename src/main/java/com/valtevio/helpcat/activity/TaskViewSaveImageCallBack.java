/*
 * Handles an image download for the task view screen and acts only on completion. It toasts,
 * inserts the file at the returned path into the media store, and broadcasts a media scan for that
 * path.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.FileNotFoundException;

class TaskViewSaveImageCallBack extends DownloadProgressCallBack<String> {
  final TaskViewActivity activity;

  TaskViewSaveImageCallBack(TaskViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void update(long readLength, long countLength, boolean done) {

  }

  @Override
  public void onStart() {

  }

  @Override
  public void onComplete(String path) {
    activity.showToast("保存成功!");
    try {
      // insertImage throws FileNotFoundException when the file cannot be opened. The exception is
      // only printed, after the success toast has already shown.
      MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, "code", "");
      activity.sendBroadcast(
          new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(ApiException e) {

  }
}
