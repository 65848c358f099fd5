/*
 * Forwards each debounced click to TaskPostReportActivity.onViewClicked with the clicked view, so
 * one handler serves every view bound this way.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPostReportButtonClickListener extends DebouncingOnClickListener {
    final TaskPostReportActivity_ViewBinding binding;
    final TaskPostReportActivity activity;
    TaskPostReportButtonClickListener(TaskPostReportActivity_ViewBinding _binding_, TaskPostReportActivity _outer_) {
        this.binding = _binding_;
        this.activity = _outer_;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
