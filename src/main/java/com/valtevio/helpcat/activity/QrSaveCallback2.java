/*
 * Receives the result of a download started through TaskManageDownloadClickListener and acts only
 * when the download completes. Completion shows a toast, registers the saved file with the media
 * store, asks the media scanner to index it, and then opens another installed app's launcher
 * activity. Progress, start and error events produce no action.
 */
package com.valtevio.helpcat.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtevio.helpcat.base.BaseApplication;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.FileNotFoundException;

class QrSaveCallback2 extends DownloadProgressCallBack<String> {
    final TaskManageDownloadClickListener holder;

    QrSaveCallback2(TaskManageDownloadClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void update(long progress, long total, boolean done) {

    }

    @Override
    public void onComplete(String path) {
        holder.activity.showToast("保存成功!");
        try {
            // insertImage copies the file at path into the system image store with the title
            // "code". It throws FileNotFoundException if the file is not there, and that exception
            // is only logged.
            MediaStore.Images.Media.insertImage(holder.activity.getContentResolver(), path, "code", "");
            holder.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // This runs even when the insert failed. It starts from the application context, which is
        // not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed for the launch to be allowed.
        BaseApplication.getInstance().startActivity(new Intent().setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"))
                .putExtra("LauncherUI.From.Scaner.Shortcut", true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setAction(Intent.ACTION_VIEW));
    }

    @Override
    public void onError(ApiException e) {
    }
}
