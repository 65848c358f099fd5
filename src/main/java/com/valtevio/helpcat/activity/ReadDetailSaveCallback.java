/*
 * Finishes saving a downloaded image for ReadDetailActivity. It shows the saved file path in a
 * toast, inserts the file into the device media store and broadcasts a media scan so the gallery
 * picks it up. The start, error and progress hooks are empty, so download failures show no
 * message.
 */
package com.valtevio.helpcat.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.FileNotFoundException;

class ReadDetailSaveCallback extends DownloadProgressCallBack<String> {
    final ReadDetailActivity activity;

    ReadDetailSaveCallback(ReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(String path) {
        activity.showToast("图片保存至" + path + "下");
        // A FileNotFoundException from insertImage is only printed and skips the scan broadcast,
        // because both calls share this try block. The path toast has already been shown by then.
        try {
            MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    path, "code", "");
            // 通知图库更新
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void update(long readLength, long countLength, boolean done) {

    }
}
