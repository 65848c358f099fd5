/*
 * Click handler that finishes TaskReportActivity, closing the screen.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskReportCloseClickListener implements View.OnClickListener {
    final TaskReportActivity activity;
    TaskReportCloseClickListener(TaskReportActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
