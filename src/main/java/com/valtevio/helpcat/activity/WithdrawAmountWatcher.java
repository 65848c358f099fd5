/*
 * Previews the net amount for the entered withdrawal and stores it in balance as well as showing
 * it in accountMoney. A non-VIP user with isRecharge set pays the noTax2 rate. Otherwise an amount
 * below the threshold pays a flat fee, and the rest pays a percentage rate.
 */
package com.valtevio.helpcat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import java.math.BigDecimal;

class WithdrawAmountWatcher implements TextWatcher {


    final WithdrawActivity activity;

    WithdrawAmountWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, or assets not yet loaded, hides the preview row instead of computing.
        if (!TextUtils.isEmpty(s) && activity.assets != null) {
            activity.accountLayout.setVisibility(View.VISIBLE);
            // A leading dot gets a 0 prefix, so .5 parses as 0.5.
            String result = s.toString().startsWith(".") ? "0" + s : s.toString();
            activity.balance = new BigDecimal(result).doubleValue();
            // With VIP 0 and isRecharge, for example 100 with noTax2 0.05 leaves 95.0, and the
            // threshold rules below are skipped.
            if (activity.isRecharge && SharedPref.getInstance(activity.activity).getVIP() == 0 && activity.isRecharge) {
                activity.balance = new BigDecimal(result).doubleValue();
                double criteria = activity.assets.getNoTax2();
                double tax = new BigDecimal(activity.balance + "").multiply(BigDecimal.valueOf(criteria)).doubleValue();
                activity.balance = new BigDecimal(activity.balance + "").subtract(BigDecimal.valueOf(tax)).doubleValue();
                activity.accountMoney.setText(activity.balance + "元");
                return;
            }
            int thresholdMoney = activity.isRecharge ? activity.assets.getAutoMoney2() : activity.assets.getAutoMoney1();
            // Below the threshold a flat fee is taken: with isRecharge false, autoMoney1 100 and
            // autoTax1 2, an entry of 50 shows 48.0.
            if (activity.balance < thresholdMoney) {
                double fixedServiceFee = 0;
                if (activity.isRecharge) {
                    fixedServiceFee = activity.assets.getAutoTax2();
                } else {
                    fixedServiceFee = activity.assets.getAutoTax1();
                }
                activity.balance = new BigDecimal(activity.balance + "").subtract(BigDecimal.valueOf(fixedServiceFee)).doubleValue();
            }
            // With a non-negative fee, a balance below the threshold stays below it, so only one
            // of the two deductions applies; 200 with taxRate1 0.01 shows 198.0.
            if (activity.balance >= thresholdMoney) {
                double criteria = 0;
                if (activity.isRecharge) {
                    criteria = activity.assets.getTaxRate2();
                } else {
                    criteria = activity.assets.getTaxRate1();
                }
                double tax = new BigDecimal(activity.balance + "").multiply(BigDecimal.valueOf(criteria)).doubleValue();
                activity.balance = new BigDecimal(activity.balance + "").subtract(BigDecimal.valueOf(tax)).doubleValue();
            }
            activity.accountMoney.setText(activity.balance + "元");
        } else {
            activity.accountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
