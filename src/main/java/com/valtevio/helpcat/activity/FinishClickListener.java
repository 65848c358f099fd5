package com.valtevio.helpcat.activity;

import android.view.View;

/**
 * Closes the user info screen from the header's back button.
 */
class FinishClickListener implements View.OnClickListener {
    final TaskUserInfoActivity activity;

    FinishClickListener(TaskUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Calls finish directly, so no onBackPressed override runs.
        activity.finish();
    }
}
