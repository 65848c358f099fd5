/*
 * Click listener that dismisses the activity's selectSubmitDialog. That dialog must already exist
 * when the click arrives.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskPublishDismissListener2 implements View.OnClickListener {
    final TaskPublishActivity activity;

    TaskPublishDismissListener2(TaskPublishActivity paramTaskPublishActivity) {
        this.activity = paramTaskPublishActivity;
    }

    public void onClick(View paramView) {
        this.activity.selectSubmitDialog.dismiss();
    }
}
