/*
 * Another task audit binding listener: it forwards the clicked view to onViewClicked, while rapid
 * repeat clicks are filtered by the debouncing base class.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskAuditBindingClickListener2 extends DebouncingOnClickListener {
  final TaskAuditActivity_ViewBinding binding;
  final TaskAuditActivity activity;

  TaskAuditBindingClickListener2(TaskAuditActivity_ViewBinding binding,
      TaskAuditActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
