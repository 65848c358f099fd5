package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to TaskTypeActivity.onViewClicked. ButterKnife drops rapid repeat clicks
 * before doClick runs.
 */
class TaskTypeBindingClickListener extends DebouncingOnClickListener {
    final TaskTypeActivity target;
    final TaskTypeActivity_ViewBinding binding;

    TaskTypeBindingClickListener(TaskTypeActivity_ViewBinding binding, TaskTypeActivity taskTypeActivity) {
        this.binding = binding;
        this.target = taskTypeActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
