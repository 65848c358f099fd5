/*
 * Click listener that closes the fragment's poster dialog. It reads posterDialog when the click
 * happens, so that field must be set by then.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

class ShareDialogClickListener implements View.OnClickListener {
  final ShareFragment fragment;

  ShareDialogClickListener(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.posterDialog.dismiss();
  }
}
