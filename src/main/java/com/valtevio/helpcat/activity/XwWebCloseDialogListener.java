/*
 * Dialog button handler that dismisses XwWebActivity's permission dialog and then finishes the
 * activity, whichever button was pressed, since the which argument is not read.
 */
package com.valtevio.helpcat.activity;

import android.content.DialogInterface;

class XwWebCloseDialogListener implements DialogInterface.OnClickListener {
  final XwWebActivity activity;

  XwWebCloseDialogListener(XwWebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.dismissPermissionDialog();
    activity.finish();
  }
}
