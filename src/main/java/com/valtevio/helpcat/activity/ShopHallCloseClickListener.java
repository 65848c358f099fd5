/*
 * Dismisses the activity's dialog first and then calls requestSetTop.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class ShopHallCloseClickListener implements View.OnClickListener {
  final ShopHallActivity activity;

  ShopHallCloseClickListener(ShopHallActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
    activity.requestSetTop();
  }
}
