package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.e_2;

/**
 * Second close listener for the withdraw dialog, closing only the dialog it was given.
 */
class WithdrawDialogCloseListener2 implements View.OnClickListener {
  final e_2 dialog;
  final WithdrawActivity activity;

  WithdrawDialogCloseListener2(WithdrawActivity activity,e_2 dialog) {
    this.activity = activity;
    this.dialog=dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
