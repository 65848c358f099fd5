/*
 * Opens VipActivity through the Router, starting from the activity's activity field, with no
 * extras.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class ShopHallVipClickListener implements View.OnClickListener {
  final ShopHallActivity activity;

  ShopHallVipClickListener(ShopHallActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Router.newIntent(activity.activity)
        .to(VipActivity.class)
        .launch();
  }
}
