/*
 * Recomputes the total shown in moneyTotal on TaskSharePublishActivity each time the watched
 * quantity field changes. The total is the typed integer count multiplied by the decimal value
 * currently in taskReward.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RewardTotalWatcher implements TextWatcher{
    final TaskSharePublishActivity activity;

    RewardTotalWatcher(TaskSharePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // An empty quantity field leaves the total untouched.
        if (!TextUtils.isEmpty(charSequence.toString())) {

            // Non-numeric input or an int overflow leaves the previous total on screen.
            int number;
            try {
                number = Integer.parseInt(charSequence.toString());
            } catch (NumberFormatException e) {
                return;
            }
            String rewad = activity.taskReward.getText().toString();
            // The total is only written when a reward has been entered.
            if (!TextUtils.isEmpty(rewad)) {
                float reward = Float.parseFloat(rewad);
                // The int count is promoted to float. For example, a count of 3 with a reward of
                // "1.5" gives 4.5, shown as "共计4.5元".
                float it = number * reward;
                activity.moneyTotal.setText("共计" + it + "元");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
