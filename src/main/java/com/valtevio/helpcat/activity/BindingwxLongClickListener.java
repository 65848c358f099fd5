/*
 * On long press, opens a QrCodeDialog showing the activity's qrBitmap. Returning false leaves the
 * event unconsumed, so other long-click handling can still run.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.valtevio.helpcat.view.QrCodeDialog;

class BindingwxLongClickListener implements View.OnLongClickListener {
  final BindingwxActivity activity;

  BindingwxLongClickListener(BindingwxActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View v) {
    new QrCodeDialog<>(activity.activity)
        .show(activity.qrBitmap, true);
    return false;
  }
}
