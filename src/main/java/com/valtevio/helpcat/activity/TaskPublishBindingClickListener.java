/*
 * Forwards a click on a view bound for the task publish screen to the activity's onViewClicked.
 * The debouncing base class drops rapid repeat clicks.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPublishBindingClickListener extends DebouncingOnClickListener {
  final TaskPublishActivity_ViewBinding binding;
  final TaskPublishActivity activity;

  TaskPublishBindingClickListener(TaskPublishActivity_ViewBinding binding,
      TaskPublishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
