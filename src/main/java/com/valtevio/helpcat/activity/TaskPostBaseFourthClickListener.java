/*
 * Behaves the same as TaskPostBaseClickListener. It debounces clicks and hands each accepted click
 * and its view to the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPostBaseFourthClickListener extends DebouncingOnClickListener {
  final TaskPostBaseActivity_ViewBinding binding;

  final TaskPostBaseActivity activity;

  TaskPostBaseFourthClickListener(TaskPostBaseActivity_ViewBinding binding,
      TaskPostBaseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
