/*
 * Closes the DialogHelper dialog given at construction when clicked. The withdraw activity is
 * stored with it, but the click leaves it untouched.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class WithdrawDialogCloseListener implements View.OnClickListener {
  final DialogHelper dialog;
  final WithdrawActivity activity;

  WithdrawDialogCloseListener(WithdrawActivity activity,DialogHelper dialog) {
    this.activity = activity;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
