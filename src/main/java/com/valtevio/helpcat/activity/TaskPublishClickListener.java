/*
 * On click, hides the soft keyboard for the task-publish activity, then calls its saveStep with
 * the activity's stepType as it stands at click time, plus the enabled flag and position fixed
 * when this listener was made.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.valtevio.helpcat.utils.ClickUtils;

class TaskPublishClickListener implements View.OnClickListener {

    final TaskPublishActivity taskPublishActivity;
    final boolean enabled;
    final int position;

    TaskPublishClickListener(TaskPublishActivity taskPublishActivity, boolean enabled, int position) {
        this.taskPublishActivity = taskPublishActivity;
        this.enabled = enabled;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickUtils.hideSoftKeyboard(this.taskPublishActivity.activity);
        this.taskPublishActivity.saveStep(this.taskPublishActivity.stepType, this.enabled, this.position);
    }
}
