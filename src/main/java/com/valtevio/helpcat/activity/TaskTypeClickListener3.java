/*
 * Click listener from the task-type view binding; the debouncing base drops rapid repeat clicks,
 * and each accepted click reaches the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskTypeClickListener3 extends DebouncingOnClickListener {
  final TaskTypeActivity_ViewBinding binding;

  final TaskTypeActivity activity;

  TaskTypeClickListener3(TaskTypeActivity_ViewBinding binding, TaskTypeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
