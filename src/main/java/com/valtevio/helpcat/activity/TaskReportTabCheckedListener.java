/*
 * Switches the report list between two types when a tab is checked: it sets reportType, passes it
 * to the adapter and reloads.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.adapter.TaskReportAdapter;

class TaskReportTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TaskReportActivity activity;
    TaskReportTabCheckedListener(TaskReportActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than tabReporter's selects type 2.
        if (checkedId == activity.tabReporter.getId()) {
            activity.reportType = 1;
        } else {
            activity.reportType = 2;
        }
        ((TaskReportAdapter) activity.getAdapter()).setType(activity.reportType);
        // The adapter gets the new type before refresh, so reloaded rows are drawn with it.
        activity.refresh();
    }
}
