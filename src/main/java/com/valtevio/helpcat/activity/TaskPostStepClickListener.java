package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the tapped view to TaskPostStepActivity.onViewClicked. The
 * butterknife base class calls doClick only for clicks that pass its debounce.
 */
class TaskPostStepClickListener extends DebouncingOnClickListener {
  final TaskPostStepActivity_ViewBinding binding;

  final TaskPostStepActivity activity;

  TaskPostStepClickListener(TaskPostStepActivity_ViewBinding binding, TaskPostStepActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
