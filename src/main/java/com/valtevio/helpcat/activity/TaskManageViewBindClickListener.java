/*
 * Holds the view binding and the activity. DebouncingOnClickListener filters rapid repeat clicks,
 * and doClick passes each accepted click's view to TaskManageViewActivity.onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageViewBindClickListener extends DebouncingOnClickListener {
  final TaskManageViewActivity_ViewBinding binding;
  final TaskManageViewActivity activity;

  TaskManageViewBindClickListener(TaskManageViewActivity_ViewBinding binding, TaskManageViewActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
