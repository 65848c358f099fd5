/*
 * Maps the checked radio button in TaskPublishActivity to a numeric platform code: rb1 gives 0,
 * rb2 gives 1 and rb3 gives 2.
 */
package com.valtevio.helpcat.activity;

import android.widget.RadioGroup;

import com.valtevio.helpcat.R;

class TaskPublishCheckedListener implements RadioGroup.OnCheckedChangeListener {


    final TaskPublishActivity activity;

    TaskPublishCheckedListener(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves platform at its
        // previous value.
        switch (checkedId) {
            case R.id.rb1:
                activity.platform = 0;
                break;
            case R.id.rb2:
                activity.platform = 1;
                break;
            case R.id.rb3:
                activity.platform = 2;
                break;
        }
    }
}
