/*
 * Debounced click handler created for TaskTypeActivity_ViewBinding. A click arriving right after
 * another is dropped, and each accepted view goes to TaskTypeActivity.onViewClicked, which tells
 * the controls apart.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskTypeClickListener4 extends DebouncingOnClickListener {
    TaskTypeClickListener4(TaskTypeActivity_ViewBinding binding, TaskTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
    final TaskTypeActivity_ViewBinding binding;
    final TaskTypeActivity activity;
}
