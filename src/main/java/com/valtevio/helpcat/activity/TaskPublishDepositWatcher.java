/*
 * Recalculates the displayed task cost whenever the watched amount text changes.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 任务发布金额输入框监听器，输入变化时重新计算费用显示
 */
class TaskPublishDepositWatcher implements TextWatcher {
    final TaskPublishActivity activity;

    TaskPublishDepositWatcher(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // Empty text resets the display with 0.0, count 0 and an empty price.
        if (!TextUtils.isEmpty(text)) {
            double deposit;
            try {
                deposit = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                // Text that is not a number, such as a lone ".", returns early, so the last
                // display stays.
                return;
            }
            String price = activity.taskDeposit.getText().toString();
            // An empty count field counts as 0. The deposit field's raw text goes through unparsed
            // as the price argument.
            int num = !TextUtils.isEmpty(activity.taskNum.getText().toString())
                    ? Integer.parseInt(activity.taskNum.getText().toString()) : 0;
            activity.updatePriceDisplay(deposit, num, price);
        } else {
            activity.updatePriceDisplay(0.0, 0, "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
