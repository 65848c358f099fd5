/*
 * Debounced click handler bound to a TaskListActivity view. Each click goes unchanged to
 * onViewClicked, which decides the action from the view passed in.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskListClickListenerOne extends DebouncingOnClickListener {
  final TaskListActivity_ViewBinding binding;
  
  final TaskListActivity target;
  
  TaskListClickListenerOne(TaskListActivity_ViewBinding binding, TaskListActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
