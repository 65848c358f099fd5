/*
 * Click handler that only closes the DialogHelper dialog it was given. Nothing is saved and the
 * activity's state is not changed.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class SetRefreshCloseListener implements View.OnClickListener {
  final SetRefreshActivity activity;
  
  final DialogHelper dialog;
  
  SetRefreshCloseListener(SetRefreshActivity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  public void onClick(View view) {
    this.dialog.close();
  }
}
