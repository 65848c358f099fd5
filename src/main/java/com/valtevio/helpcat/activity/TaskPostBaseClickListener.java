/*
 * Debounced click handler for a TaskPostBaseActivity binding. Each accepted click is passed, with
 * the tapped view, to the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPostBaseClickListener extends DebouncingOnClickListener {
  final TaskPostBaseActivity_ViewBinding binding;

  final TaskPostBaseActivity activity;

  TaskPostBaseClickListener(TaskPostBaseActivity_ViewBinding binding, TaskPostBaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
