/*
 * Maps TaskMineActivity's three tabs to taskType 1, 2 and 3 and reloads the list.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskMineTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    TaskMineTabChangeListener(TaskMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id keeps the previous taskType, but refresh still runs.
        switch (checkedId) {
            case R.id.tabTaskING:
                activity.taskType = 1;
                break;
            case R.id.tabTaskYES:
                activity.taskType = 2;
                break;
            case R.id.tabTaskNO:
                activity.taskType = 3;
                break;
        }
        // taskType is set before refresh so that the request and TaskMineMapper both see the newly
        // chosen tab.
        activity.refresh();
    }
    final TaskMineActivity activity;
}
