/*
 * Clears the ImmersionBar state tied to the fragment's activity and its poster dialog once that
 * dialog is dismissed.
 */
package com.valtevio.helpcat.fragment;

import android.content.DialogInterface;

import com.gyf.barlibrary.ImmersionBar;

class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
  final ShareFragment fragment;

  ShareDialogDismissListener(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Skips the cleanup when the dialog reference has already been cleared, because ImmersionBar
    // is keyed on that dialog.
    if (fragment.posterDialog != null) {
      ImmersionBar.with(fragment.activity, fragment.posterDialog).destroy();
    }
  }
}
