/*
 * Debounced click handler for the task-audit screen. It ignores rapid repeat taps and passes the
 * clicked view to the activity's onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 任务审核界面视图点击监听器
 */
class TaskAuditShareClickListener extends DebouncingOnClickListener {
    final TaskAuditActivity_ViewBinding binding;
    final TaskAuditActivity activity;

    TaskAuditShareClickListener(TaskAuditActivity_ViewBinding binding, TaskAuditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
