/*
 * Debounced click listener that forwards each accepted click on a deposit-screen view to
 * DepositActivity.onViewClicked, passing the view so the activity can switch on its id.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepositClickListener extends DebouncingOnClickListener {
    final DepositActivity_ViewBinding binding;
    final DepositActivity activity;
    DepositClickListener(DepositActivity_ViewBinding b, DepositActivity a) {
        binding = b;
        activity =a;
    }
    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
