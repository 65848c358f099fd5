/*
 * Forwards a debounced click, with the tapped view, to TaskTypeActivity.onViewClicked, so one
 * activity method can serve more than one bound view.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskTypeClickListener extends butterknife.internal.DebouncingOnClickListener {

    TaskTypeClickListener(TaskTypeActivity_ViewBinding binding, TaskTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

    private final TaskTypeActivity_ViewBinding binding;
    private final TaskTypeActivity activity;
}
