/*
 * Recomputes the posting total when the edited per-person amount changes. The entered value and
 * the taskDeposit value are each multiplied by the taskNum count and summed; the result is shown
 * in moneyTotal with serviceFeeText appended and stored in totalMoney.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;

class TaskDepositWatcher implements TextWatcher {


    final TaskPostBaseActivity activity;

    TaskDepositWatcher(TaskPostBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String result = s.toString();
        // 任务单价
        if (!TextUtils.isEmpty(result)) {
            try {
                // BigDecimal below is built from this value's string form, so for example 0.1
                // stays 0.1 instead of being expanded to its binary double value.
                double consideration = Double.parseDouble(result);
                String payment = activity.taskDeposit.getText().toString();
                int taskNum;
                String serviceFee;
                // With no count there is nothing to total, so moneyTotal and totalMoney keep their
                // previous values.
                if (TextUtils.isEmpty(activity.taskNum.getText().toString())) {
                    return;
                } else {
                    taskNum = Integer.parseInt(activity.taskNum.getText().toString());
                    serviceFee = payment;
                    // An empty taskDeposit counts as 0. For example, 2.5 entered with taskNum 10
                    // and taskDeposit 1 gives 25 + 10, shown as 共计35.0元 followed by
                    // serviceFeeText.
                    BigDecimal bigDecimal = new BigDecimal(TextUtils.isEmpty(serviceFee) ? "0" : serviceFee).multiply(BigDecimal.valueOf(taskNum));
                    activity.moneyTotal.setText("共计" + (new BigDecimal(consideration + "").multiply(BigDecimal.valueOf(taskNum)).add(bigDecimal).doubleValue()) + "元" + activity.serviceFeeText);
                    activity.totalMoney = new BigDecimal(consideration + "").multiply(BigDecimal.valueOf(taskNum)).add(bigDecimal).doubleValue();
                }
            } catch (NumberFormatException e) {
                // A partial entry such as "." is not a number yet, so the old text is left.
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
