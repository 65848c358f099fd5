/*
 * Only dismisses the activity's dialog. Unlike ShopHallCloseClickListener, it makes no
 * requestSetTop call.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class ShopHallDismissClickListener implements View.OnClickListener {
  final ShopHallActivity activity;

  ShopHallDismissClickListener(ShopHallActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dialog.dismiss();
  }
}
