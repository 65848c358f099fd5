package com.valtevio.helpcat.activity;

import android.view.View;

/**
 * The step dialog's add/save button: saves the step, using the flag and index fixed when the
 * listener was created.
 */
class TaskPostStepToggleListener implements View.OnClickListener {
  final TaskPostStepActivity activity;
  final boolean flag;
  final int index;

  TaskPostStepToggleListener(TaskPostStepActivity activity, boolean flag, int index) {
    this.activity = activity;
    this.flag = flag;
    this.index = index;
  }

  @Override
  public void onClick(View view) {
    // stepType is read at click time, so a later change to it is picked up.
    activity.saveStep(activity.stepType, flag, index);
  }
}
