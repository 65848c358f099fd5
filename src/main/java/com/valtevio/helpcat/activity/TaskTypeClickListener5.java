/*
 * Debounced click handler: DebouncingOnClickListener drops rapid repeat clicks, and doClick passes
 * each accepted click's view on to TaskTypeActivity.onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskTypeClickListener5 extends DebouncingOnClickListener {
    final TaskTypeActivity_ViewBinding binding;
    final TaskTypeActivity activity;

    TaskTypeClickListener5(TaskTypeActivity_ViewBinding binding, TaskTypeActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
