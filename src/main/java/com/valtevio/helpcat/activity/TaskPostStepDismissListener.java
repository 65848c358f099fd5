/*
 * Click handler that dismisses the activity's stepDialog. The field is read at click time, so the
 * dialog must exist by then.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskPostStepDismissListener implements View.OnClickListener {
  final TaskPostStepActivity activity;
  
  TaskPostStepDismissListener(TaskPostStepActivity activity) {
    this.activity = activity;
  }
  
  public void onClick(View view) {
    this.activity.stepDialog.dismiss();
  }
}
