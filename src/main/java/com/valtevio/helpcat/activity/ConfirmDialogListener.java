/*
 * Click handler for a dialog's confirm button in UserInfoActivity. It closes the dialog first and
 * then passes its three captured strings to UserInfoActivity.callUpdateProfile, so the dialog is
 * already gone when the profile update starts.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class ConfirmDialogListener implements View.OnClickListener {
  final UserInfoActivity activity;

  final DialogHelper dialog;

  final String firstValue;

  final String secondValue;

  final String thirdValue;

  ConfirmDialogListener(UserInfoActivity activity, DialogHelper dialog, String firstValue, String secondValue, String thirdValue) {
    this.activity = activity;
    this.dialog = dialog;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }

  @Override
  public void onClick(View view) {
    dialog.close();
    UserInfoActivity.callUpdateProfile(activity, firstValue, secondValue, thirdValue);
  }
}
