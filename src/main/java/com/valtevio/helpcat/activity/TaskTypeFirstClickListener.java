/*
 * Debounced click listener from TaskTypeActivity's view binding that hands the clicked view to the
 * activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskTypeFirstClickListener extends DebouncingOnClickListener {
    final TaskTypeActivity_ViewBinding binding;
    final TaskTypeActivity activity;

    TaskTypeFirstClickListener(TaskTypeActivity_ViewBinding binding, TaskTypeActivity activity) {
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
