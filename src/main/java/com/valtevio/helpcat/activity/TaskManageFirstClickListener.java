/*
 * Debounced click listener from TaskManageActivity's view binding that hands the clicked view to
 * the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageFirstClickListener extends DebouncingOnClickListener {
    final TaskManageActivity_ViewBinding binding;
    final TaskManageActivity activity;

    TaskManageFirstClickListener(TaskManageActivity_ViewBinding binding, TaskManageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged so that the activity can tell which bound control was
        // tapped.
        activity.onViewClicked(view);
    }
}
