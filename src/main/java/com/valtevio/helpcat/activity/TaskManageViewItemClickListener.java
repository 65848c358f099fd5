/*
 * Debounced listener for an item view in TaskManageViewActivity. It forwards accepted clicks, with
 * the clicked view, to the same onViewClicked handler that the button listener uses.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageViewItemClickListener extends DebouncingOnClickListener {
    final TaskManageViewActivity_ViewBinding binding;
    final TaskManageViewActivity activity;

    TaskManageViewItemClickListener(TaskManageViewActivity_ViewBinding b, TaskManageViewActivity a) {
        binding = b;
        activity = a;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
