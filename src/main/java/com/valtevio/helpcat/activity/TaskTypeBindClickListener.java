/*
 * Debounced click listener for TaskTypeActivity: doClick hands the view straight to onViewClicked,
 * and the constructor records the view binding and the target activity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskTypeBindClickListener extends DebouncingOnClickListener {
    final TaskTypeActivity_ViewBinding binding;
    final TaskTypeActivity activity;

    TaskTypeBindClickListener(TaskTypeActivity_ViewBinding binding, TaskTypeActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
