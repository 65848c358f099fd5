/*
 * Debounced click handler created for TaskManageActivity_ViewBinding. butterknife drops a click
 * arriving right after another, and each accepted view is forwarded to
 * TaskManageActivity.onViewClicked, which branches on it.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageClickListener extends DebouncingOnClickListener {
    TaskManageClickListener(TaskManageActivity_ViewBinding binding, TaskManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
    final TaskManageActivity_ViewBinding binding;
    final TaskManageActivity activity;
}
