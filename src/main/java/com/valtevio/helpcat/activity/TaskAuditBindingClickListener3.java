/*
 * A third task audit binding listener: each debounced click hands the clicked view to the
 * activity's onViewClicked, with no logic of its own.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskAuditBindingClickListener3 extends DebouncingOnClickListener {
  final TaskAuditActivity_ViewBinding binding;
  final TaskAuditActivity activity;

  TaskAuditBindingClickListener3(TaskAuditActivity_ViewBinding binding,
      TaskAuditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
