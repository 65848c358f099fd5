/*
 * Debounced click handler for a TaskManageViewActivity view. Each click is handed to
 * onViewClicked, which picks the action by the View argument.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageViewClickListener4 extends DebouncingOnClickListener {
  final TaskManageViewActivity_ViewBinding binding;
  
  final TaskManageViewActivity target;
  
  TaskManageViewClickListener4(TaskManageViewActivity_ViewBinding binding, TaskManageViewActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
