package com.valtevio.helpcat.activity;

import android.content.DialogInterface;

/**
 * Handles the single button of the reminder dialog built by PrivacyDialogClickListener. onClick
 * does nothing itself, so the dialog's default close-on-click applies.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
  final PrivacyDialogClickListener clickListener;

  DialogDismissListener(PrivacyDialogClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
  }
}
