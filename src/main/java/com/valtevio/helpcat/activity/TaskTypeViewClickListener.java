/*
 * Relays each click that passes DebouncingOnClickListener's filter to
 * TaskTypeActivity.onViewClicked, holding the target activity and its generated view binding as
 * final fields set once.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskTypeViewClickListener extends DebouncingOnClickListener {
    final TaskTypeActivity activity;
    final TaskTypeActivity_ViewBinding binding;

    TaskTypeViewClickListener(TaskTypeActivity_ViewBinding binding, TaskTypeActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
