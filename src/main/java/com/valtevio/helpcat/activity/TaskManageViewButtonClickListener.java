/*
 * Debounced listener for a TaskManageViewActivity button; each accepted click is forwarded with
 * its view to onViewClicked, which picks the action.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageViewButtonClickListener extends DebouncingOnClickListener {
    final TaskManageViewActivity_ViewBinding binding;
    final TaskManageViewActivity activity;
    TaskManageViewButtonClickListener(TaskManageViewActivity_ViewBinding b, TaskManageViewActivity a) {
        binding = b;
        activity = a;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
