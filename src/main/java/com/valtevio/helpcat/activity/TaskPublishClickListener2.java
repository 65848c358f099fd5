/*
 * Debounced click handler for a TaskPublishActivity binding. Each accepted click is passed, with
 * the tapped view, to the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPublishClickListener2 extends DebouncingOnClickListener {
  final TaskPublishActivity_ViewBinding binding;

  final TaskPublishActivity activity;

  TaskPublishClickListener2(TaskPublishActivity_ViewBinding binding, TaskPublishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
