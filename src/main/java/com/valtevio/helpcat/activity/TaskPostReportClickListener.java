/*
 * Forwards each debounced click to TaskPostReportActivity.onViewClicked with the clicked view; the
 * binding reference is only stored, never read here.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaskPostReportClickListener extends DebouncingOnClickListener {
    final TaskPostReportActivity_ViewBinding binding;
    final TaskPostReportActivity activity;
    TaskPostReportClickListener(TaskPostReportActivity_ViewBinding _binding_, TaskPostReportActivity _outer_) {
        this.binding = _binding_;
        this.activity = _outer_;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
