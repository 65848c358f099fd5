/*
 * Closes the ShareFragment's shareDialog on click; the field is read at click time, so it must
 * already be set.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
  final ShareFragment fragment;

  DismissDialogClickListener(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.shareDialog.dismiss();
  }
}
