/*
 * Runs after the QR code image download started by TaskViewDownloadClickListener finishes. It
 * shows a saved toast, inserts the file into the media store, broadcasts a media scan so the
 * gallery shows it, and then launches another app's launcher screen. The start, error and progress
 * hooks are empty, so a failed download shows no message and launches nothing.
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

class QrSaveCallback extends DownloadProgressCallBack<String> {
    final TaskViewDownloadClickListener holder;

    QrSaveCallback(TaskViewDownloadClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(String path) {
        holder.activity.showToast("保存成功!");
        // If insertImage throws FileNotFoundException, the exception is only printed and the scan
        // broadcast in the same try block is skipped. The app launch below still runs.
        try {
            MediaStore.Images.Media.insertImage(holder.activity.getContentResolver(),
                    path, "code", "");
            // 通知图库更新
            holder.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setComponent(cmp);
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setFlags(335544320);
        intent.setAction("android.intent.action.VIEW");
        // The launch goes through the BaseApplication instance, not through the holder's activity.
        BaseApplication.getInstance().startActivity(intent);
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void update(long readLength, long countLength, boolean done) {

    }
}
