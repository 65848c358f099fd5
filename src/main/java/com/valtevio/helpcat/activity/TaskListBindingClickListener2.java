/*
 * Hands the tapped view to TaskListActivity.onViewClicked, so one activity method handles several
 * bound views.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskListBindingClickListener2 extends DebouncingOnClickListener {
  final TaskListActivity_ViewBinding binding;
  final TaskListActivity activity;

  TaskListBindingClickListener2(TaskListActivity_ViewBinding binding, TaskListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  
  @Override
  public void doClick(View view) {
    // Rapid repeated taps are filtered out by the ButterKnife base class before this runs.
    this.activity.onViewClicked(view);
  }
}
