/*
 * Confirm handler for the task hint dialog, which always closes the dialog. Only when the checkbox
 * is ticked does it store isShowTaskHint as true in SharedPref. An unticked box writes nothing, so
 * any stored value stays as it was.
 */
package com.valtevio.helpcat.activity;

import android.view.View;
import android.widget.CheckBox;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.utils.DialogHelper;

class TaskViewHintConfirmListener implements View.OnClickListener {
  final TaskViewActivity activity;

  final DialogHelper dialog;

  final CheckBox checkBox;

  TaskViewHintConfirmListener(TaskViewActivity activity,
      DialogHelper dialog, CheckBox checkBox) {
    this.activity = activity;
    this.dialog = dialog;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
    if (checkBox.isChecked()) {
      SharedPref
          .getInstance(activity.activity).putBoolean("isShowTaskHint", true);
    }
  }
}
