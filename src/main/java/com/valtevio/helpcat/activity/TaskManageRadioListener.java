/*
 * Maps the checked radio button to the activity's fastTime. radio1 gives 60, and any other id,
 * including -1 when the group is cleared, gives 30.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskManageRadioListener implements RadioGroup.OnCheckedChangeListener {
  final TaskManageViewActivity activity;

  TaskManageRadioListener(TaskManageViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == R.id.radio1) {
      activity.fastTime = 60;
    } else {
      activity.fastTime = 30;
    }
  }
}
