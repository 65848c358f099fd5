/*
 * Confirms the browse-exposure settings. It first checks the wallet balance against the cost, then
 * validates the price and count, and finally dismisses the dialog and calls addExplore.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.view.ConfirmDialog;

import java.math.BigDecimal;

/**
 * 浏览曝光设置确认点击监听器
 */
class TaskManagePublishClickListener implements View.OnClickListener {
    final TaskManageViewActivity activity;

    TaskManagePublishClickListener(TaskManageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String priceStr = activity.packagePriceEdit.getText().toString();
        String numStr = activity.packageNumEdit.getText().toString();
        // The balance comes from shared preferences under "money". An empty value skips the
        // balance check entirely, and so does an empty count.
        String walletStr = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity.activity).getString("money", "");

        if (!TextUtils.isEmpty(walletStr) && !TextUtils.isEmpty(numStr)) {
            double walletMoney = Double.parseDouble(walletStr);
            // The cost is the task's sub-price times the count, computed in BigDecimal. Example:
            // sub-price "0.05" with count 600 costs 30.0; a balance of 20 is less, so the recharge
            // dialog shows.
            double requiredMoney = new BigDecimal(activity.task.getMSubPrice())
                    .multiply(BigDecimal.valueOf(Integer.parseInt(numStr))).doubleValue();
            if (walletMoney < requiredMoney) {
                ConfirmDialog dialog = new ConfirmDialog(activity.activity);
                dialog.show("温馨提醒", "余额不足，请及时充值！");
                dialog.positiveButton.setText("充值");
                dialog.setListener(new AssetsConfirmListener(this));
                // Returning here stops validation, so addExplore is never reached while the
                // balance is short.
                return;
            }
        }

        // With an explore id of 0 the entered unit price is used. It must be non-empty and at
        // least 0.02, and the count non-empty and at least 500. Example: "0.01" puts an error on
        // the price field, and count 499 puts one on the count field.
        if (activity.task.getExploreID() == 0) {
            if (!TextUtils.isEmpty(priceStr)) {
                if (Float.parseFloat(priceStr) >= 0.02f) {
                    if (!TextUtils.isEmpty(numStr)) {
                        int num = Integer.parseInt(numStr);
                        if (num >= 500) {
                            activity.browseDialog.dismiss();
                            activity.addExplore(priceStr, num);
                        } else {
                            activity.packageNumEdit.setError("浏览曝光数量最少500个!");
                        }
                    } else {
                        activity.packageNumEdit.setError("浏览曝光数量不能为空!");
                    }
                } else {
                    activity.packagePriceEdit.setError("单价最少0.02元!");
                }
            } else {
                activity.packagePriceEdit.setError("单价不能为空!");
            }
        } else if (!TextUtils.isEmpty(numStr)) {
            int num = Integer.parseInt(numStr);
            if (num >= 500) {
                activity.browseDialog.dismiss();
                String subPrice = activity.task.getMSubPrice();
                activity.addExplore(subPrice, num);
            } else {
                activity.packageNumEdit.setError("浏览曝光数量最少500个!");
            }
        } else {
            activity.packageNumEdit.setError("浏览曝光数量不能为空!");
        }
    }
}
