/*
 * Closes the recommend dialog held by the attention activity when the bound view is clicked, and
 * does nothing else.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class AttentionDismissListener implements View.OnClickListener {
  final AttentionActivity activity;

  AttentionDismissListener(AttentionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.recommendDialog.dismiss();
  }
}
