/*
 * Passes a click on a view bound for the task audit screen to the activity's onViewClicked. The
 * debouncing base class ignores rapid repeat clicks.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskAuditBindingClickListener extends DebouncingOnClickListener {
  final TaskAuditActivity_ViewBinding binding;
  final TaskAuditActivity activity;

  TaskAuditBindingClickListener(TaskAuditActivity_ViewBinding binding,
      TaskAuditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
