package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the tapped view to TaskSharePublishActivity.onViewClicked.
 * The view it receives is how the activity knows which control was pressed.
 */
class TaskSharePublishTapListener extends DebouncingOnClickListener {
  final TaskSharePublishActivity_ViewBinding binding;

  final TaskSharePublishActivity activity;

  TaskSharePublishTapListener(TaskSharePublishActivity_ViewBinding binding, TaskSharePublishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
