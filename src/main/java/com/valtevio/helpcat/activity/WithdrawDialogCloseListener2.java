/*
 * A second withdraw close listener: a click closes its own DialogHelper dialog, and the stored
 * activity is not used.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class WithdrawDialogCloseListener2 implements View.OnClickListener {
  final DialogHelper dialog;
  final WithdrawActivity activity;

  WithdrawDialogCloseListener2(WithdrawActivity activity,DialogHelper dialog) {
    this.activity = activity;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
