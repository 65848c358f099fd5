/*
 * Closes the message info activity's image dialog when the bound view is clicked, with no other
 * effect.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class MsgInfoDismissListener implements View.OnClickListener {
  final MsgInfoActivity activity;

  MsgInfoDismissListener(MsgInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.imageDialog.dismiss();
  }
}
