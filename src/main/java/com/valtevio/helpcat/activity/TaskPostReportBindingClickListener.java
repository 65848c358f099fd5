/*
 * Forwards debounced clicks to TaskPostReportActivity.onViewClicked with the clicked view, which
 * lets the activity tell which bound view fired.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPostReportBindingClickListener extends DebouncingOnClickListener {
  final TaskPostReportActivity_ViewBinding binding;
  final TaskPostReportActivity activity;

  TaskPostReportBindingClickListener(TaskPostReportActivity_ViewBinding binding,
      TaskPostReportActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  
  @Override
  public void doClick(View view) {
    // A click that comes too soon after the previous one is dropped by the base class.
    this.activity.onViewClicked(view);
  }
}
