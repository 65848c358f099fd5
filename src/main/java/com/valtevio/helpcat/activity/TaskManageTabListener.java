/*
 * Switches TaskManageActivity's task list when a status tab is checked: tabTaskING sets list type
 * 1, tabTaskYES sets 2 and tabTaskNO sets 3.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;
import com.valtevio.helpcat.adapter.TaskManageAdapter;

class TaskManageTabListener implements RadioGroup.OnCheckedChangeListener {
    final TaskManageActivity activity;

    TaskManageTabListener(TaskManageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id keeps the previous listType, but the adapter update and the refresh below
        // still run.
        switch (checkedId) {
            case R.id.tabTaskING:
                this.activity.listType = 1;
                break;
            case R.id.tabTaskNO:
                this.activity.listType = 3;
                break;
            case R.id.tabTaskYES:
                this.activity.listType = 2;
                break;
        }
        // The adapter gets the new status before refresh(), so the reloaded rows use the selected
        // tab's status.
        TaskManageAdapter adapter = (TaskManageAdapter) this.activity.getAdapter();
        adapter.setStatus(this.activity.listType);
        this.activity.refresh();
    }
}
