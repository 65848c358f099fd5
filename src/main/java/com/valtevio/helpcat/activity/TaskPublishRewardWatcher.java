/*
 * Recalculates the displayed task cost whenever the count text changes.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 任务发布数量输入框监听器，输入变化时重新计算费用显示
 */
class TaskPublishRewardWatcher implements TextWatcher {
    final TaskPublishActivity activity;

    TaskPublishRewardWatcher(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        if (!TextUtils.isEmpty(text)) {
            // The count is parsed as an int. Clearing the field changes nothing, and so does an
            // empty reward field.
            int num = Integer.parseInt(text);
            String deposit1 = activity.taskDeposit.getText().toString();
            String rewardStr = activity.taskReward.getText().toString();
            if (!TextUtils.isEmpty(rewardStr)) {
                // Example: count "10" with reward "2.5" calls updatePriceDisplay(2.5, 10, deposit
                // text).
                double reward = Double.parseDouble(rewardStr);
                activity.updatePriceDisplay(reward, num, deposit1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
