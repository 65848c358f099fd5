/*
 * Save button handler for a dialog. It closes the dialog first, then calls savePrice with the
 * activity's pageIndex as it stands at click time, not when the listener was built.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class SetRefreshSaveClickListener implements View.OnClickListener {
  final SetRefreshActivity activity;
  
  final DialogHelper dialog;
  
  SetRefreshSaveClickListener(SetRefreshActivity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  public void onClick(View view) {
    this.dialog.close();
    this.activity.savePrice(this.activity.pageIndex);
  }
}
