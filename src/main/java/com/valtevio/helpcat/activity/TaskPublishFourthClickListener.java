/*
 * Behaves the same as TaskPublishClickListener2. It debounces clicks and hands each accepted click
 * and its view to the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPublishFourthClickListener extends DebouncingOnClickListener {
  final TaskPublishActivity_ViewBinding binding;

  final TaskPublishActivity activity;

  TaskPublishFourthClickListener(TaskPublishActivity_ViewBinding binding,
      TaskPublishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
