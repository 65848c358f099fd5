package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the tapped view to TaskManageViewActivity.onViewClicked. The
 * view it receives is how the activity knows which control was pressed.
 */
class TaskManageViewClickListener2 extends DebouncingOnClickListener {
  final TaskManageViewActivity_ViewBinding binding;

  final TaskManageViewActivity activity;

  TaskManageViewClickListener2(TaskManageViewActivity_ViewBinding binding, TaskManageViewActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
