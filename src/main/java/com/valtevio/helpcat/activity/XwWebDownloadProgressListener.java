/*
 * Shows a FileDownloader task's state on the download button. Progress events show a percentage
 * and disable the button. On completion the label changes, the file goes to installApk and the
 * button is re-enabled; on error a failure label is shown and the button is re-enabled.
 */
package com.valtevio.helpcat.activity;

import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;

class XwWebDownloadProgressListener extends com.liulishuo.filedownloader.FileDownloadSampleListener {
  final XwWebActivity activity;
  final TextView textView;
  final String filePath;
  final String fileName;

  XwWebDownloadProgressListener(XwWebActivity activity, TextView textView, String filePath,
      String fileName) {
    this.activity = activity;
    this.textView = textView;
    this.filePath = filePath;
    this.fileName = fileName;
  }

  @Override
  protected void completed(BaseDownloadTask task) {
      super.completed(task);
      textView.setText("立即试玩");
      activity.installApk(new File(filePath),fileName);
      textView.setEnabled(true);
  }

  
  /**
   * The connected, paused, pending and warn callbacks only delegate to the base listener, so the
   * label stays as the last progress event left it.
   */
  @Override
  protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes,
      int totalBytes) {
      super.connected(task, etag, isContinue, soFarBytes, totalBytes);
  }

  
  @Override
  protected void error(BaseDownloadTask task, Throwable e) {
      super.error(task, e);
      textView.setText("下载失败");
      textView.setEnabled(true);
  }

  
  @Override
  protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
      super.paused(task, soFarBytes, totalBytes);
  }

  
  @Override
  protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
      super.pending(task, soFarBytes, totalBytes);
  }

  
  @Override
  protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
      super.progress(task, soFarBytes, totalBytes);
      // A totalBytes of -1 gives no usable ratio, so only the plain label is shown.
      if (totalBytes==-1){
          textView.setText("正在下载");
      }else {
          // The multiplication is done in long so it cannot overflow an int: 30,000,000 bytes
          // times 100 is 3,000,000,000, which is above the int maximum of 2,147,483,647.
          int p=(int)(Long.valueOf(soFarBytes)*100/Long.valueOf(totalBytes));
          textView.setText("正在下载("+p+"%)");
      }
      // Disabled on every progress event so a second tap cannot start another download; completed
      // and error re-enable it.
      textView.setEnabled(false);
  }

  
  @Override
  protected void warn(BaseDownloadTask task) {
      super.warn(task);
  }
}
