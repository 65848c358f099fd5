/*
 * Click handler for one reward choice in NewUserActivity's dialog: it closes the dialog, then
 * submits the choice at the position fixed when it was built.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class NewUserChoiceListener implements View.OnClickListener {

    final NewUserActivity activity;
    final int position;

    NewUserChoiceListener(NewUserActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.submitReward(position);
    }
}
