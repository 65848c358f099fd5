/*
 * Connects a TaskManageViewActivity view to the activity's onViewClicked. Clicks first pass
 * ButterKnife's DebouncingOnClickListener, which ignores further clicks until the main thread has
 * re-enabled them.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageBindingClickListener extends DebouncingOnClickListener {
    final TaskManageViewActivity target;
    final TaskManageViewActivity_ViewBinding binding;

    TaskManageBindingClickListener(TaskManageViewActivity_ViewBinding binding, TaskManageViewActivity taskManageViewActivity) {
        this.binding = binding;
        this.target = taskManageViewActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
