package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another debounced handler for TaskPostStepActivity that passes its view to the same
 * onViewClicked, which gets the view to tell the taps apart.
 */
class TaskPostStepTapListener extends DebouncingOnClickListener {
  final TaskPostStepActivity_ViewBinding binding;

  final TaskPostStepActivity activity;

  TaskPostStepTapListener(TaskPostStepActivity_ViewBinding binding, TaskPostStepActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
