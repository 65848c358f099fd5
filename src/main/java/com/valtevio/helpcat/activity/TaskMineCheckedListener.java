/*
 * Turns the chosen comment rating into the activity's grade string: positive becomes "1", moderate
 * "2" and negative "3".
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskMineCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final TaskMineActivity activity;

  TaskMineCheckedListener(TaskMineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Any other checked id matches no case and leaves grade unchanged.
    switch (checkedId) {
      case R.id.moderateComment:
        activity.grade = "2";
        break;
      case R.id.negativeComment:
        activity.grade = "3";
        break;
      case R.id.positiveComment:
        activity.grade = "1";
        break;
    }
  }
}
