/*
 * Forwards each debounced click to TaskPublishActivity.onViewClicked with the clicked view; the
 * binding reference is only stored here.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPublishClickListener4 extends DebouncingOnClickListener {
    final TaskPublishActivity_ViewBinding binding;
    final TaskPublishActivity activity;
    TaskPublishClickListener4(TaskPublishActivity_ViewBinding _binding_, TaskPublishActivity _outer_) {
        this.binding = _binding_;
        this.activity = _outer_;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
