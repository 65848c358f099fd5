/*
 * Click handler that only dismisses WithdrawActivity's rechargeDialog and takes no other action on
 * the entered amount.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class WithdrawDismissListener implements View.OnClickListener {


    final WithdrawActivity activity;

    WithdrawDismissListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rechargeDialog.dismiss();
    }
}
