/*
 * Debounced click handler for a view bound in TaskSharePublishActivity_ViewBinding. It hands the
 * tapped view to TaskSharePublishActivity.onViewClicked once rapid repeat clicks have been
 * filtered out.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskSharePublishClickListener extends butterknife.internal.DebouncingOnClickListener {

    TaskSharePublishClickListener(TaskSharePublishActivity_ViewBinding binding, TaskSharePublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

    private final TaskSharePublishActivity_ViewBinding binding;
    private final TaskSharePublishActivity activity;
}
