/*
 * Finishes TaskViewActivity on click, returning to the screen beneath it in the back stack.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskViewBackClickListener implements View.OnClickListener {
  final TaskViewActivity activity;

  TaskViewBackClickListener(TaskViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
