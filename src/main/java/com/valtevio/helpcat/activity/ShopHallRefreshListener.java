/*
 * Opens the set-top dialog of the shop hall activity when the bound view is clicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class ShopHallRefreshListener implements View.OnClickListener {
  final ShopHallActivity activity;

  ShopHallRefreshListener(ShopHallActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showSetTopDialog();
  }
}
