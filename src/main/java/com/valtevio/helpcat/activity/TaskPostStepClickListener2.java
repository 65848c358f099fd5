/*
 * Debounced click handler for a view bound in TaskPostStepActivity_ViewBinding. It passes the
 * tapped view to TaskPostStepActivity.onViewClicked after the base class has filtered out rapid
 * repeat clicks.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPostStepClickListener2 extends butterknife.internal.DebouncingOnClickListener {

    TaskPostStepClickListener2(TaskPostStepActivity_ViewBinding binding, TaskPostStepActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

    private final TaskPostStepActivity_ViewBinding binding;
    private final TaskPostStepActivity activity;
}
