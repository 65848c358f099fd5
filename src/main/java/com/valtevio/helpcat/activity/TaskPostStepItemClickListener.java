/*
 * Item click handler for the step list. It reopens the step dialog for the tapped row, passing
 * that step's SType, true and the row position to showStepDialog.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class TaskPostStepItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final TaskPostStepActivity activity;
  
  TaskPostStepItemClickListener(TaskPostStepActivity activity) {
    this.activity = activity;
  }
  
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    TaskPostStepActivity taskPostStepActivity = this.activity;
    // The position indexes activity.steps, so that list must stay in the same order as the
    // adapter's rows.
    taskPostStepActivity.showStepDialog(taskPostStepActivity.steps.get(position).getSType(), true, position);
  }
}
