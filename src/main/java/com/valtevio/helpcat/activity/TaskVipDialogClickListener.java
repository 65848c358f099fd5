/*
 * Confirm button of TaskVipActivity's VIP dialog. It always dismisses the dialog, then calls
 * buyVip unless vipType is 3.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskVipDialogClickListener implements View.OnClickListener {
  final TaskVipActivity activity;

  TaskVipDialogClickListener(TaskVipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.vipDialog.dismiss();
    if (activity.vipType != 3) {
      activity.buyVip();
    }
  }
}
