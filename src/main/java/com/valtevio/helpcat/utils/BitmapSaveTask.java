/*
 * Writes the bitmap that BitmapLoader returns for a key to a PNG file at the given path, then
 * reports the file's Uri through the callback, or reports failure.
 */
package com.valtevio.helpcat.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

final class BitmapSaveTask implements Runnable {
    final String filePath;
    final String bitmapKey;
    final ResultCallback callback;

    BitmapSaveTask(String filePath1, String bitmapKey1, ResultCallback callback1) {
        this.filePath = filePath1;
        this.bitmapKey = bitmapKey1;
        this.callback = callback1;
    }

    @Override
    public void run() {
        try {
            File file = new File(filePath);
            FileOutputStream fos = new FileOutputStream(file);
            Bitmap bitmap = BitmapLoader.loadBitmap(bitmapKey);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            // Success is reported only after the stream has been flushed and closed, so the file
            // is complete when the Uri reaches the callback.
            callback.onSuccess(Uri.fromFile(file));
        } catch (Exception e) {
            // Any exception from opening the file, loading or compressing lands here: the callback
            // hears of the failure first, then the stack trace is logged.
            callback.onFailure();
            cn.droidlover.xdroidmvp.log.XLog.e(Log.getStackTraceString(e));
        }
    }
}
