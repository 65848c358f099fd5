/*
 * Recomputes the posting total when the count text changes: taskReward times the count, plus
 * taskDeposit times the count. The result is shown in moneyTotal with serviceFeeText appended and
 * stored in totalMoney.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.math.BigDecimal;

class TaskNumWatcher implements TextWatcher {


    final TaskPostBaseActivity activity;

    TaskNumWatcher(TaskPostBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String result = s.toString();
        // 任务单数
        if (!TextUtils.isEmpty(result)) {
            // The new text is the count. For example, 4 with taskReward 1.5 and taskDeposit 2
            // gives 6.0 + 8 = 14.0.
            int taskNum = Integer.parseInt(result);
            String serviceFee = activity.taskDeposit.getText().toString();
            double taxRate = 0;
            String consideration;
            // Without a reward the total is not recomputed, so the previous moneyTotal and
            // totalMoney stay.
            if (TextUtils.isEmpty(activity.taskReward.getText().toString())) {
                return;
            } else {
                taxRate = Double.parseDouble(activity.taskReward.getText().toString());
                consideration = serviceFee;
                // An empty taskDeposit is treated as 0, so then only the reward part counts.
                BigDecimal bigDecimal = new BigDecimal(TextUtils.isEmpty(consideration) ? "0" : consideration).multiply(BigDecimal.valueOf(taskNum));
                activity.moneyTotal.setText("共计" + (new BigDecimal(taxRate + "").multiply(BigDecimal.valueOf(taskNum)).add(bigDecimal).doubleValue()) + "元" + activity.serviceFeeText);
                activity.totalMoney = new BigDecimal(taxRate + "").multiply(BigDecimal.valueOf(taskNum)).add(bigDecimal).doubleValue();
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
