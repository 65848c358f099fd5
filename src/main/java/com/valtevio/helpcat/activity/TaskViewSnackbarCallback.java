/*
 * Keeps the activity's timeControl clear of a Snackbar. When one is shown, the control's bottom
 * margin grows by half the snackbar's height. When it is dismissed, the margin goes back to 80dp.
 * The right margin stays 15dp in both cases.
 */
package com.valtevio.helpcat.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.utils.DisplayUtil;

class TaskViewSnackbarCallback extends Snackbar.Callback {
  final TaskViewActivity activity;
  
  TaskViewSnackbarCallback(TaskViewActivity activity) {
    this.activity = activity;
  }
  
  public void onDismissed(Snackbar transientBottomBar, int event) {
    super.onDismissed(transientBottomBar, event);
    // The cast needs timeControl's layout params to be CoordinatorLayout params, so the control
    // must sit directly inside a CoordinatorLayout.
    ViewGroup.MarginLayoutParams marginLayoutParams = (CoordinatorLayout.LayoutParams)this.activity.timeControl.getLayoutParams();
    marginLayoutParams.setMargins(0, 0, DisplayUtil.dp2px(this.activity.activity, 15.0F), DisplayUtil.dp2px(this.activity.activity, 80.0F));
    this.activity.timeControl.setLayoutParams(marginLayoutParams);
  }
  
  public void onShown(Snackbar transientBottomBar) {
    super.onShown(transientBottomBar);
    // The view height is only measured once the snackbar is shown, so it is logged here.
    XLog.d("snackbar高度：" + transientBottomBar.getView().getHeight());
    // lift the control above the shown snackbar
    ViewGroup.MarginLayoutParams marginLayoutParams = (CoordinatorLayout.LayoutParams)this.activity.timeControl.getLayoutParams();
    // Integer division halves the height: a 96-pixel view adds 48 to 80, and dp2px then converts
    // 128.
    marginLayoutParams.setMargins(0, 0, DisplayUtil.dp2px(this.activity.activity, 15.0F), DisplayUtil.dp2px(this.activity.activity, 80 + transientBottomBar.getView().getHeight() / 2));
    this.activity.timeControl.setLayoutParams(marginLayoutParams);
  }
}
