/*
 * Handles taps on child views inside the rows of the task-audit step list.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.TaskAuditBean;

class TaskAuditChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  TaskAuditChildClickListener(TaskAuditActivity activity) {
    this.activity = activity;
  }

  final TaskAuditActivity activity;

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Only the setPic child reacts: it opens the enlarged image for the step at the same adapter
    // position, passing that step's content and false.
    if (view.getId() == R.id.setPic) {
      activity.showBigImage(view, activity.steps.get(position).getContent(), false);
    }
  }
}
