/*
 * Recomputes the posting total when the deposit text changes: taskReward times taskNum, plus the
 * entered deposit times taskNum. The result is shown in moneyTotal with serviceFeeText appended
 * and stored in totalMoney.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;

class TaskRewardWatcher implements TextWatcher {


    final TaskPostBaseActivity activity;

    TaskRewardWatcher(TaskPostBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String result = s.toString();
        if (!TextUtils.isEmpty(result)) {
            try {
                String serviceFee = activity.taskReward.getText().toString();
                // An empty taskReward is read as 0, so the total can show the deposit part alone.
                double taxRate = Double.parseDouble(TextUtils.isEmpty(serviceFee) ? "0" : serviceFee);
                int taskNum;
                // 定金
                String deposit;
                // No count means no total, so the previous moneyTotal and totalMoney are kept.
                if (TextUtils.isEmpty(activity.taskNum.getText().toString())) {
                    return;
                } else {
                    taskNum = Integer.parseInt(activity.taskNum.getText().toString());
                    deposit = result;
                    // The outer check means deposit is never empty here. For example, deposit 3
                    // with taskReward 2 and taskNum 5 gives 2×5 + 3×5 = 25.0.
                    BigDecimal fixedServiceFee = new BigDecimal(TextUtils.isEmpty(deposit) ? "0" : deposit).multiply(BigDecimal.valueOf(taskNum));
                    activity.moneyTotal.setText("共计" + (new BigDecimal(taxRate + "").multiply(BigDecimal.valueOf(taskNum)).add(fixedServiceFee).doubleValue()) + "元" + activity.serviceFeeText);
                    activity.totalMoney = new BigDecimal(taxRate + "").multiply(BigDecimal.valueOf(taskNum)).add(fixedServiceFee).doubleValue();
                }
            } catch (NumberFormatException e) {
                // Input that is not yet a number, such as a lone decimal point, leaves the old text.
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
