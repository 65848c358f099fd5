/*
 * Records which comment grade is chosen in TaskMineActivity's radio group: positive is "1",
 * moderate is "2" and negative is "3".
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskMineTypeListener implements RadioGroup.OnCheckedChangeListener {
    final TaskMineActivity activity;

    TaskMineTypeListener(TaskMineActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the grade string is stored; no reload starts here. Any other id leaves the grade as
        // it was.
        switch (checkedId) {
            case R.id.moderateComment:
                this.activity.grade = "2";
                return;
            case R.id.negativeComment:
                this.activity.grade = "3";
                return;
            case R.id.positiveComment:
                this.activity.grade = "1";
                return;
            default:
                return;
        }
    }
}
