/*
 * Recomputes the order total as the count text changes. The typed count is multiplied by the price
 * in taskReward, and the result is written into moneyTotal.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PriceTextWatcher implements TextWatcher {
    final TaskSharePublishActivity activity;

    PriceTextWatcher(TaskSharePublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            // Text that is not numeric or exceeds the int range throws NumberFormatException here.
            int licenseTotal = Integer.parseInt(s.toString());
            Integer.parseInt(activity.taskNum.getText().toString());
            String priceStr = activity.taskReward.getText().toString();
            if (!TextUtils.isEmpty(priceStr)) {
                float price = Float.parseFloat(priceStr);
                // Float.toString formats the result, e.g. count 5 at price 1.5 gives 7.5, shown as
                // 共计7.5元. An empty price leaves moneyTotal unchanged.
                float licenseTotalMoney = price * licenseTotal;
                activity.moneyTotal.setText("共计" + licenseTotalMoney + "元");
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
