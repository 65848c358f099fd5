/*
 * On a long press, writes the QR bitmap into the image directory through CacheFileUtils and shows
 * a toast with the saved path. It then adds that file to MediaStore images and broadcasts a
 * media-scanner request for the same path.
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

class SaveQrLongClickListener implements View.OnLongClickListener {
  final ShareFragment fragment;

  final Bitmap qrBitmap;

  SaveQrLongClickListener(ShareFragment fragment, Bitmap qrBitmap) {
    this.fragment = fragment;
    this.qrBitmap = qrBitmap;
  }

  @Override
  public boolean onLongClick(View view) {
    Bitmap qrBitmap = this.qrBitmap;
    // A null bitmap skips every step, so nothing is saved and no toast is shown.
    if (qrBitmap != null) {
      String path = CacheFileUtils.saveBitmap(qrBitmap, AppConstants.IMAGE_DIR);
      fragment.showToast("二维码保存在" + path + "路径下");
      try {
        MediaStore.Images.Media.insertImage(fragment.context.getContentResolver(), path, "code", "");
        // The file URI is built from the same path that saveBitmap returned.
        fragment.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
      } catch (FileNotFoundException e) {
        // A FileNotFoundException from insertImage is only printed; the toast has already shown
        // the path by then.
        e.printStackTrace();
      }
    }
    // Returning false leaves the long press unconsumed, so the view's normal click handling still
    // applies.
    return false;
  }
}
