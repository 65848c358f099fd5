/*
 * One more TaskPublishActivity click forwarder: each click on its bound view that is not debounced
 * is passed to onViewClicked, so all branching by view happens in the activity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPublishTapListener extends DebouncingOnClickListener {
    final TaskPublishActivity_ViewBinding binding;
    final TaskPublishActivity activity;

    TaskPublishTapListener(TaskPublishActivity_ViewBinding binding, TaskPublishActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
