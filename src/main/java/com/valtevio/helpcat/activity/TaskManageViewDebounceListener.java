/*
 * Forwards a debounced click, with the tapped view, to TaskManageViewActivity.onViewClicked, so
 * one activity method can handle more than one bound view.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskManageViewDebounceListener extends butterknife.internal.DebouncingOnClickListener {

    TaskManageViewDebounceListener(TaskManageViewActivity_ViewBinding binding, TaskManageViewActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

    private final TaskManageViewActivity_ViewBinding binding;
    private final TaskManageViewActivity activity;
}
