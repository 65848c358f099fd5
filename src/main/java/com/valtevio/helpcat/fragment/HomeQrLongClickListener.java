/*
 * Long-press handler that saves a QR code bitmap under the app image directory and shows the saved
 * path in a toast. It then inserts the file into the media store and broadcasts a media-scanner
 * request so the image appears in the gallery.
 */
package com.valtevio.helpcat.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.valtevio.helpcat.utils.AppConstants;
import com.valtevio.helpcat.utils.CacheFileUtils;

import java.io.FileNotFoundException;

class HomeQrLongClickListener implements View.OnLongClickListener {
    final HomeFragment fragment;
    final Bitmap bitmap;

    HomeQrLongClickListener(HomeFragment homeFragment, Bitmap bitmap) {
        this.fragment = homeFragment;
        this.bitmap = bitmap;
    }

    @Override
    public boolean onLongClick(View v) {
        // A null bitmap makes the long press do nothing.
        if (bitmap != null) {
            String path = CacheFileUtils.saveBitmap(bitmap, AppConstants.IMAGE_DIR);
            fragment.showToast("二维码保存在" + path + "路径下");
            try {
                MediaStore.Images.Media.insertImage(this.fragment.d.getContentResolver(), path, "code", "");
                this.fragment.d.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Returning false reports the long press as not consumed, so other long-click handling
        // still runs.
        return false;
    }
}
