package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.e_2;

class SetRefreshCloseListener implements View.OnClickListener {
  final SetRefreshActivity activity;
  
  final e_2 dialog;
  
  SetRefreshCloseListener(SetRefreshActivity activity, e_2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  public void onClick(View view) {
    this.dialog.close();
  }
}
