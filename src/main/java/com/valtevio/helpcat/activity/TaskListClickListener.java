/*
 * Forwards each debounced click to TaskListActivity.onViewClicked with the clicked view; the
 * binding reference is only stored.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskListClickListener extends DebouncingOnClickListener {
    final TaskListActivity_ViewBinding binding;
    final TaskListActivity activity;
    TaskListClickListener(TaskListActivity_ViewBinding _binding_, TaskListActivity _outer_) {
        this.binding = _binding_;
        this.activity = _outer_;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
