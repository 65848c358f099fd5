/*
 * Dismisses the attention activity's recommend dialog first, then calls the activity's sendSetTop,
 * so the request starts only after the dialog is gone.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class AttentionDismissRefreshListener implements View.OnClickListener {
  final AttentionActivity activity;

  AttentionDismissRefreshListener(AttentionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.recommendDialog.dismiss();
    activity.sendSetTop();
  }
}
