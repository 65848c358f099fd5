/*
 * Handles the web page's download button. With no download link it shows a toast; if
 * lastInstallPackage is installed, it opens that app. Otherwise it derives a file name and an
 * external-storage path under "pceggs", then starts the download.
 */
package com.valtevio.helpcat.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valtevio.helpcat.utils.ClickUtils;

import java.io.File;

class XwWebDownloadClickListener implements View.OnClickListener {
  final XwWebActivity activity;

  XwWebDownloadClickListener(XwWebActivity activity) {
    this.activity = activity;
  }

  
  @Override
  public void onClick(View view) {
    if (TextUtils.isEmpty(activity.pceggsCode)){
        Toast.makeText(activity.activity,"下载连接异常",Toast.LENGTH_SHORT).show();
    }else if (ClickUtils.isAppInstalled(activity.activity,activity.lastInstallPackage)){
        activity.openApp(activity.lastInstallPackage);
    }else {
        // The name is the text after the last "/". If it lacks ".apk", it keeps at most its last
        // 10 characters and gets ".apk" appended, so "abcdefghijklmn" becomes "efghijklmn.apk".
        int index=activity.pceggsCode.lastIndexOf("/")+1;
        String appName=activity.pceggsCode.substring(index);
        if (!appName.contains(".apk")){
            if (appName.length()>10){
                appName=appName.substring(appName.length()-10)+".apk";
            }else {
                appName=appName+".apk";
            }
        }
        String filePath= Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator +"pceggs" + File.separator + appName;
        
        activity.downLoadApp(appName,filePath,activity.pceggsCode,activity.downloadButton);
        // Posting to the web view's queue makes the runnable run after this click handler returns.
        activity.webView.post(new TaskViewDownloadRunnable(this));
    }
  }
}
